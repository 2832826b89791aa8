package app.model;

import android.content.Context;
import android.util.Log;

import lanvatec.erge.R;

import g.a0;
import g.b0;
import g.e_2;
import g.f_2;
import g.q;
import g.w;
import g.z;

import java.io.IOException;

/**
 * 网络请求
 */

public class LoginRequest {
    /**
     * Shared by getInstance; the constructor itself never assigns it.
     */
    public static LoginRequest instance;
    public static boolean initialized = false;

    public interface ResultCallback {
        void onSuccess(String result);

        void onFailure();
    }

    public static LoginRequest getInstance(Context context, ResultCallback callback, String firstfenlei, String secondfenlei, String threefenlei, String zhuangtai, String initcount) {
        // While initialized is false, each call builds a new instance with the new callback and
        // arguments. Once it is true and instance is set, later arguments and callbacks are
        // ignored.
        if (instance == null || !initialized) {
            instance = new LoginRequest(context, callback, firstfenlei, secondfenlei, threefenlei, zhuangtai, initcount);
        }
        return instance;
    }


    /**
     * All the work happens in the constructor: the five form values go with a request to the URL
     * from R.string.s_url_login, and the outcome reaches callback.
     */
    public LoginRequest(Context context, final ResultCallback callback, String firstfenlei, String secondfenlei, String threefenlei, String zhuangtai, String initcount) {


        String url = context.getString(R.string.s_url_login);

        final w okHttpClient = new w();
        q.a_2 a = new q.a_2();

        a.a("firstfenlei",firstfenlei);
        a.a("secondfenlei",secondfenlei);
        a.a("threefenlei",threefenlei);
        a.a("zhuangtai",zhuangtai);
        a.a("initcount",initcount);

        a0 body = a.a();


        final z.a_2 request = new z.a_2();
        request.b(url);
        request.a(body);
         z httpRequest= request.a();

        okHttpClient.a(httpRequest).a(new f_2() {
            @Override
            public void a(e_2 call, final IOException e) {
                Log.d("Constraints", "onFailure: " + e.getMessage());

                // Runs on whichever thread delivers the result, so callers must switch threads
                // themselves before any UI work.
                callback.onFailure();
            }

            @Override
            public void a(e_2 call, final b0 response) throws IOException {


                final String res = response.b().r();
                Log.d("KLLTingshuLab", "onResponse: " + res);

                callback.onSuccess(res);
            }
        });
    }

}
