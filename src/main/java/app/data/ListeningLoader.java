/*
 * Fetches listening items from the server and delivers them to a listener on the handler's thread.
 * fetchList and refreshList each start a thread that issues a LoginRequest; its callback posts
 * message code 1 for a first load, 2 for refreshList, or 0 on failure. The handler parses the JSON
 * into the shared items list and calls onSuccess, onLoadMore or onError. setCallback must be
 * called before any response arrives.
 */
package app.data;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.model.ListeningItem;
import app.model.LoginRequest;

import java.util.ArrayList;
import java.util.List;

public class ListeningLoader {
    /**
     * Reused for every parse, and the listener receives this same object, so a later response
     * overwrites the list that an earlier one delivered.
     */
    public List<ListeningItem> items = new ArrayList<>();
    public Context context;
    public ListListener callback;

    public interface ListListener {
        void onSuccess(List<ListeningItem> list);

        void onLoadMore(List<ListeningItem> list);

        void onError();
    }

    public ListeningLoader(Context context) {
        this.context = context;
    }

    /**
     * Without a Looper argument, the handler binds to the looper of the thread that creates it, so
     * the loader must be built on a thread that has one, such as the main thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            Object obj = msg.obj;


            // Message codes other than 0, 1 and 2 are ignored.
            switch (msg.what) {
                case 0://访问失败
                    callback.onError();
                    break;
                case 1:
                    callback.onSuccess(parseList(obj.toString()));
                    break;
                case 2:
                    callback.onLoadMore(parseList(obj.toString()));
                    break;



            }
        }
    };

    public void fetchList(final String firstfenlei, final String secondfenlei, final String threefenlei,final String zhuangtai,final String initcount) {
        new Thread() {
            @Override
            public void run() {
                // The request is already asynchronous: this thread only builds and enqueues it,
                // and the callbacks run on the HTTP client's thread, which is why results go
                // through the handler.
                LoginRequest.getInstance(context, new LoginRequest.ResultCallback() {
                    @Override
                    public void onSuccess(final String result) {
                        Log.d("KLLGetNetworkData", "onResponse: " + result);
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = result;
                        handler.sendMessage(msg);

                    }

                    @Override
                    public void onFailure() {
                        Message msg = Message.obtain();
                        msg.what = 0;
                        handler.sendMessage(msg);

                    }
                },firstfenlei,secondfenlei,threefenlei,zhuangtai,initcount);

            }
        }.start();
    }
    public void refreshList(final String firstfenlei, final String secondfenlei, final String threefenlei,final String zhuangtai,final String initcount) {
        new Thread() {
            @Override
            public void run() {
                LoginRequest.getInstance(context, new LoginRequest.ResultCallback() {
                    @Override
                    public void onSuccess(final String result) {
                        Log.d("KLLGetNetworkData", "onResponse: " + result);
                        Message msg = Message.obtain();
                        msg.what = 2;
                        msg.obj = result;
                        handler.sendMessage(msg);

                    }

                    @Override
                    public void onFailure() {
                        Message msg = Message.obtain();
                        msg.what = 0;
                        handler.sendMessage(msg);

                    }
                },firstfenlei,secondfenlei,threefenlei,zhuangtai,initcount);

            }
        }.start();
    }

    public List<ListeningItem> parseList(String jsonData) {
        List<ListeningItem> array = new ArrayList<>();
        // Clearing first means the result holds only this response's items.
        items.clear();
        array = JsonParser.parseTingshuList(jsonData);
        for (int i = 0; i < array.size(); i++) {
            items.add(array.get(i));
        }
        return items;
    }

    public void setCallback(ListListener callback) {
        this.callback = callback;
    }
}
