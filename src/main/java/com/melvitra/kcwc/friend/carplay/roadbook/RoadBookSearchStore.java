/*
 * Stores recent road-book search entries in the roadBookSearch SQLite table through one shared
 * instance. init must be called before any other method, because dbHelper starts as null. All
 * queries sort by id descending and turn rows into RoadBookItems through fromCursor. fromCursor
 * also parses each row's JSON. save removes any matching row before inserting, so saving an
 * existing entry replaces its row instead of adding a second one.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melvitra.kcwc.seek.RecordSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class RoadBookSearchStore {//上次搜索数据存储
    RecordSQLiteOpenHelper dbHelper;

    static RoadBookSearchStore instance;

    /**
     * Double-checked locking creates the instance on first use.
     */
    public static RoadBookSearchStore getInstance() {
        if (instance == null) {
            synchronized (RoadBookSearchStore.class) {
                if (instance == null) {
                    instance = new RoadBookSearchStore();
                }
            }
        }
        return instance;
    }
    public void init(Context context){
        dbHelper = new RecordSQLiteOpenHelper(context);
    }

    public void release(){
        if (dbHelper != null) dbHelper.close();
        dbHelper = null;
        // After release, getInstance builds a new store that needs init again.
        instance=null;
    }

    public List<RoadBookItem> queryAll() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from roadBookSearch order by id desc", null);
        return fromCursor(cursor);
    }

    public List<RoadBookItem> searchByName(String name) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The name is wrapped in %, so it matches anywhere in the stored name; "lake" matches
        // "west lake park", and % or _ typed by the user act as wildcards.
        Cursor cursor = db.rawQuery("select * from roadBookSearch where name like ? order by id desc ", new String[]{"%" + name + "%"});
        return fromCursor(cursor);
    }

    /**
     * The values are joined into the IN list, e.g. (1, 3) builds "1,3,", which is trimmed to
     * "1,3".
     */
    public List<RoadBookItem> searchByTypes(int... type) {
        String types = "";
        for (int i : type) {
            types += i + ",";
        }
        if(types.length()>0) types=types.substring(0,types.length()-1);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from roadBookSearch where type in (" + types + ") order by id desc ", null);
        return fromCursor(cursor);
    }

    private List<RoadBookItem> fromCursor(Cursor cursor) {
        List<RoadBookItem> list = new ArrayList<>();
        // Columns are looked up by name, so column order does not matter. id is read as text and
        // type as an integer.
        while (cursor.moveToNext()) {
            RoadBookItem item = new RoadBookItem();
            item.name = cursor.getString(cursor.getColumnIndex("name"));
            item.id = cursor.getString(cursor.getColumnIndex("id"));
            item.type = cursor.getInt(cursor.getColumnIndex("type"));
            item.json = cursor.getString(cursor.getColumnIndex("data_str"));
            item.parseData();
            list.add(item);
        }
        // The cursor is closed here, so callers get a plain list.
        cursor.close();
        return list;
    }

    /**
     * A row counts only when name, type and id all match.
     */
    public boolean exists(RoadBookItem item) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select id from roadBookSearch where name =? and type=" + item.getType() + " and id=?", new String[]{
                item.getName(),item.getId()
        });
    boolean found = cursor.moveToNext();
    cursor.close();
    return     found;
    }

    public void clear() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("delete from roadBookSearch");
        // Write methods close the database after each statement; the read methods leave it open.
        db.close();
    }

    public void save(RoadBookItem item) {
        delete(item);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("insert into roadBookSearch(id,name,type,data_str) values(?,?," + item.getType() + ",?)",
                new Object[]{String.valueOf(item.getId()), String.valueOf(item.getName()), String.valueOf(item.getJson())});
        db.close();
    }

    public void delete(RoadBookItem item){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("DELETE FROM roadBookSearch where name=? and id=? and type="+item.getType(),
                new Object[]{String.valueOf(item.getName()), String.valueOf(item.getId())});
        db.close();
    }
}
