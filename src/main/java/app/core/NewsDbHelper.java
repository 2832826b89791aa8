/*
 * Opens the KLLNews.db SQLite file at schema version 3 and creates two tables with identical
 * columns, KLLNews and history, each keyed by a text id. On upgrade it drops only KLLNews and
 * reruns onCreate; because both creates use if not exists, history keeps its rows and its existing
 * layout.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NewsDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "KLLNews.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade the next time an existing database
     * is opened.
     */
    private static final int VERSION = 3;

    public NewsDbHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuffer sb1 = new StringBuffer();
        sb1.append("create table if not exists ");
        sb1.append("KLLNews(");
        sb1.append("id varchar(100) primary key ,");
        sb1.append("threefenlei varchar(100) ,");
        sb1.append("tupian varchar(100) ,");
        sb1.append("content varchar(100) ,");
        sb1.append("yinpin varchar(100) ,");
        sb1.append("position varchar(100)");
        sb1.append(")");
        db.execSQL(sb1.toString());
        StringBuffer sb2 = new StringBuffer();
        sb2.append("create table if not exists ");
        sb2.append("history(");
        sb2.append("id varchar(100) primary key ,");
        sb2.append("threefenlei varchar(100) ,");
        sb2.append("tupian varchar(100) ,");
        sb2.append("content varchar(100) ,");
        sb2.append("yinpin varchar(100) ,");
        sb2.append("position varchar(100)");
        sb2.append(")");
        db.execSQL(sb2.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String sql = "drop table if exists KLLNews";
        db.execSQL(sql);
        onCreate(db);
    }
}
