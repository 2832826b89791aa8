/*
 * Stores lists as Gson JSON strings in one private SharedPreferences file, keyed by tag; saveList
 * writes, getList reads back and removeList drops a tag. Saving clears the whole file first, so
 * only the most recently saved tag is kept.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装 Json 序列化库， 保存数据
 */
public class JsonListStore {

    /**
     * The preferences file this store was created for.
     */
    public SharedPreferences prefs;

    public JsonListStore(Context context, String filename){
        prefs = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
    }


    public <T> void saveList(String tag, List<T> datas){
        // A null or empty list returns early and leaves the stored data untouched instead of
        // clearing it.
        if(null == datas || datas.size() <= 0)
            return;

        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datas);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.putString(tag,strJson);
        // apply() queues the disk write asynchronously.
        editor.apply();
    }


    public <T> List<T> getList(String tag){
        List<T> datasList = new ArrayList<>();
        // A tag that was never saved yields an empty list.
        String strJson = prefs.getString(tag,null);
        if(null == strJson){
            return datasList;
        }
        Gson gson = new Gson();
        datasList = gson.fromJson(strJson, new TypeToken<List<T>>(){}.getType());
        return datasList;
    }

    public <T> void removeList(String tag){
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(tag);
        editor.apply();
    }
}
