/*
 * Stores search terms in a SQLite table named records, with id and name columns, through one
 * shared instance. Callers get the instance, call init with a Context to create the helper, then
 * read or change rows. Every read returns the newest rows first by descending id. Each write opens
 * the writable database and closes it when done. release drops both the helper and the instance,
 * so the next caller must call init again.
 */
package com.melvitra.kcwc.seek;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melvitra.kcwc.seek.model.SearchRecord;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDao {

    static SearchHistoryDao instance;

    public static SearchHistoryDao getInstance(){
        if(instance==null){
            synchronized(SearchHistoryDao.class){
                    // The second check inside the lock stops two threads that both passed the
                    // first check from each creating an instance.
                    if(instance==null){
                        instance = new SearchHistoryDao();
                    }
            }
        }

        return  instance;
    }

    public  void init(Context context){
        dbHelper = new RecordSQLiteOpenHelper(context);
    }
    public void release(){
        dbHelper=null;
        instance = null;
    }


    /**
     * Stays null until init runs; every query method dereferences it.
     */
    RecordSQLiteOpenHelper dbHelper = null;


    public List<SearchRecord> getAllRecords(){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from records order by id desc",null);

        return readRecords(cursor);

    }

    /**
     * Maps each row to a record in cursor order and closes the cursor, so callers must not use it
     * afterwards.
     */
    private List<SearchRecord> readRecords(Cursor cursor){
        List<SearchRecord> records = new ArrayList<>();
        while (cursor.moveToNext()){
            SearchRecord item = new SearchRecord();
            item.name = cursor.getString(cursor.getColumnIndex("name"));
            item.id = cursor.getInt(cursor.getColumnIndex("id"));
            records.add(item);
        }
        cursor.close();
        return records;
    }

    public List<SearchRecord> search(String name){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql = "select id,name from records where name like ? order by id desc ";
        // The % wildcards make this a substring match, so "bmw" finds "new bmw x5".
        Cursor cursor = db.rawQuery(sql,new String[]{"%"+name+"%"});
        return readRecords(cursor);
    }

    public boolean exists(String name){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select id,name from records where name =?",new String[]{name});
        // moveToNext returns true only if at least one row matches.
        boolean found = cursor.moveToNext();
        cursor.close();
        return found;
    }

    public void deleteAll(){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();
    }

    public void insert(String content){
        // Removing any earlier row with the same text first keeps one row per term and gives it a
        // new id.
        deleteByName(content);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String sql = "insert into records(name) values(?)";
        db.execSQL(sql, new Object[]{String.valueOf(content)});
        db.close();
    }
    public void deleteByName(String name){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String sql = "DELETE FROM records where name=?";
        db.execSQL(sql, new Object[]{String.valueOf(name)});
        db.close();
    }

    public void deleteById(int id){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String sql = "DELETE FROM records where id="+ id;
        db.execSQL(sql);
        db.close();
    }
}
