/*
 * Stores and reads listening items in the two tables NewsDbHelper creates: saveNews writes to
 * KLLNews, saveHistory writes to history, clearNews empties KLLNews, and isInHistory and
 * queryHistory read history. Each method opens the database from the shared helper and closes it
 * before returning, so no connection is held between calls.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.ListeningItem;

import java.util.ArrayList;
import java.util.List;

public class NewsStore {

    public NewsDbHelper dbHelper;

    public NewsStore(Context context) {
        dbHelper = new NewsDbHelper(context);
        //这两句是用来创建数据库文件
        dbHelper.getReadableDatabase();  // 读操作
        // Opening the database here also runs onCreate or onUpgrade while the store is being
        // built, not on first use.
        dbHelper.getWritableDatabase(); // 写操作
    }

    public void saveNews(ListeningItem KLLNews) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String sql = "insert into KLLNews(threefenlei,tupian,content,yinpin,position)values(?,?,?,?,?)";
        db.execSQL(sql, new String[]{KLLNews.getThreefenlei(), KLLNews.getTupian(), KLLNews.getContent(), KLLNews.getYinpin(),KLLNews.getPosition()});
        db.close();
    }
    public void saveHistory(ListeningItem history) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String sql = "insert into history(threefenlei,tupian,content,yinpin,position)values(?,?,?,?,?)";
        db.execSQL(sql, new String[]{history.getThreefenlei(), history.getTupian(), history.getContent(), history.getYinpin(),history.getPosition()});
        db.close();
    }
    public void clearNews() {
        // getReadableDatabase normally returns the same writable database, which is what lets the
        // delete run.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql = "delete from KLLNews";
        db.execSQL(sql);
        db.close();
    }
    public Boolean isInHistory(String threefenlei,String content) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql = "select * from history where threefenlei = ?  and content = ?";
        // Category and content must both match; any number of matching rows returns true.
        Cursor cursor = db.rawQuery(sql, new String[]{threefenlei,content});

        if(cursor.getCount() > 0) {
            cursor.close();
            db.close();
            return true;
        }else {
            cursor.close();
            db.close();
            return false;
        }
    }
    public List<ListeningItem> queryHistory(int begin,int count){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // begin is the row offset and count the row limit, so begin 20 with count 10 returns rows
        // 21 to 30. With no ORDER BY, the row order is whatever SQLite yields.
        Cursor cursor = db.rawQuery("select * from history LIMIT "+begin+","+count,null);

        List<ListeningItem> list = new ArrayList<ListeningItem>();
        while(cursor.moveToNext()) {
            // The id column is not read, so returned items carry no id.
            ListeningItem KLLNews = new ListeningItem();
            KLLNews.setThreefenlei(cursor.getString(cursor.getColumnIndex("threefenlei")));
            KLLNews.setTupian(cursor.getString(cursor.getColumnIndex("tupian")));
            KLLNews.setContent(cursor.getString(cursor.getColumnIndex("content")));
            KLLNews.setYinpin(cursor.getString(cursor.getColumnIndex("yinpin")));
            KLLNews.setPosition(cursor.getString(cursor.getColumnIndex("position")));
            list.add(KLLNews);
        }
        cursor.close();
        db.close();
        return list;
    }

}
