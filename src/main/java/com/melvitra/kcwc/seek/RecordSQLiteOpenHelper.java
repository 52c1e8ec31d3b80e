package com.melvitra.kcwc.seek;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database of search histories: "records" (general search), "roadBookSearch" (road
 * book search: the item's id, name, type and JSON data) and "store" (store customer search).
 */
public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "search_records.db";
    private static final int DB_VERSION = 1;

    public RecordSQLiteOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists records(id integer primary key autoincrement, name varchar(200))");
        db.execSQL("create table if not exists roadBookSearch(rowid_ integer primary key autoincrement, id varchar(64),"
                + " name varchar(200), type integer, data_str text)");
        db.execSQL("create table if not exists store(id integer primary key autoincrement, name varchar(200))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
