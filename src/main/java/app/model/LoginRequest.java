/*
 * Sends one form-encoded POST per constructed instance, using five form fields and the URL from
 * the s_url_login string resource. It reports the response body or a failure through a
 * ResultCallback. getInstance builds a new instance, and so sends a new request, whenever none
 * exists or initialized is false. Callbacks run on the HTTP client's background thread.
 */
package app.model;

import android.content.Context;
import android.util.Log;

import lanvatec.erge.R;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;

/**
 * 网络请求
 */

public class LoginRequest {
    public static LoginRequest instance;
    public static boolean initialized = false;

    public interface ResultCallback {
        void onSuccess(String result);

        void onFailure();
    }

    public static LoginRequest getInstance(Context context, ResultCallback callback, String firstfenlei, String secondfenlei, String threefenlei, String zhuangtai, String initcount) {
        if (instance == null || !initialized) {
            instance = new LoginRequest(context, callback, firstfenlei, secondfenlei, threefenlei, zhuangtai, initcount);
        }
        return instance;
    }


    public LoginRequest(Context context, final ResultCallback callback, String firstfenlei, String secondfenlei, String threefenlei, String zhuangtai, String initcount) {


        String url = context.getString(R.string.s_url_login);

        // Each request creates a new OkHttpClient, so no connection pool or cache is shared
        // between requests.
        final OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();

        // FormBody.Builder.add rejects a null name or value, so every argument must be non-null.
        formBuilder.add("firstfenlei",firstfenlei);
        formBuilder.add("secondfenlei",secondfenlei);
        formBuilder.add("threefenlei",threefenlei);
        formBuilder.add("zhuangtai",zhuangtai);
        formBuilder.add("initcount",initcount);

        RequestBody body = formBuilder.build();


        final Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.post(body);
         Request httpRequest= requestBuilder.build();

        okHttpClient.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.d("Constraints", "onFailure: " + e.getMessage());

                callback.onFailure();
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {


                // string() reads the whole body into memory and closes it. This runs for every
                // HTTP status, so error responses also reach onSuccess.
                final String res = response.body().string();
                Log.d("KLLTingshuLab", "onResponse: " + res);

                callback.onSuccess(res);
            }
        });
    }

}
