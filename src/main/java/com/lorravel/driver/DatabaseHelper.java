/*
 * Stores string key/value pairs in one SQLite table and reads them back as Skyline objects.
 * SaveKeyValue and addKeyValue write rows, getAllValue, getDataCount and getkeyvalue read them,
 * and deleteItem empties the table. Keys are not unique: every insert adds a new row, so the same
 * key can be stored several times.
 */
package com.lorravel.driver;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper{
    // database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "SkylineDriver";

    /**
     * One table holds every pair, with columns id, key and value.
     */
    private static final String TABLE_SKYLINE = "SkylineLocalStorage";
    private static final String KEY_ID = "id";
    private static final String KEY_STORAGE_KEY = "storagekey";
    private static final String KEY_STORAGE_VALUE = "storagevalue";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Since id is INTEGER PRIMARY KEY and neither insert method supplies it, SQLite assigns
        // it. The column order id, key, value is what getAllValue and getkeyvalue rely on when
        // they read indexes 0, 1 and 2.
        String CREATE_TABLE = "CREATE TABLE " + TABLE_SKYLINE +"("
                +KEY_ID+" INTEGER PRIMARY KEY,"+KEY_STORAGE_KEY+" TEXT,"
                +KEY_STORAGE_VALUE+" TEXT"+")";
        db.execSQL(CREATE_TABLE);
    }

    /**
     * Any version change drops the table, so all stored pairs are discarded rather than migrated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SKYLINE);

        // Create tables again
        onCreate(db);
    }

    // Inserting Skyline value
    void SaveKeyValue(String key, String value) {
        // Inserts without looking for an existing key, so saving the same key twice leaves two
        // rows.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_STORAGE_KEY, key); // storage key
        values.put(KEY_STORAGE_VALUE, value); // storage value
        // Inserting Row
        db.insert(TABLE_SKYLINE, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Same insert as SaveKeyValue, but the key and value come from a Skyline, whose id field is
     * not used.
     */
    void addKeyValue(Skyline skyline) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_STORAGE_KEY, skyline.get_skylinekey()); // storage key
        values.put(KEY_STORAGE_VALUE, skyline.get_skylinevalue()); // storage value

        // Inserting Row
        db.insert(TABLE_SKYLINE, null, values);
        db.close(); // Closing database connection
    }

    // Getting All Skyline
    public List<Skyline> getAllValue() {
        // An empty table yields an empty list, never null, because the loop only runs when
        // moveToFirst finds a row.
        List<Skyline> skylineList = new ArrayList<Skyline>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_SKYLINE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Skyline skyline = new Skyline();
                // getString(0) on the integer id column returns its text form, for example "3",
                // which parseInt turns back into 3.
                skyline.set_id(Integer.parseInt(cursor.getString(0)));
                skyline.set_skylinekey(cursor.getString(1));
                skyline.set_skylinevalue(cursor.getString(2));
                // Adding entry to list
                skylineList.add(skyline);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return entry list
        return skylineList;
    }

    public int getDataCount() {
        // Counts rows by fetching all of them and taking the cursor's row count.
        String countQuery = "SELECT  * FROM " + TABLE_SKYLINE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;

    }

    public void deleteItem() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row; the table itself stays.
        db.execSQL("delete from " + TABLE_SKYLINE);
        db.close();
    }

    // Getting single key value
    Skyline getkeyvalue(String key) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The key is passed as a bound argument to the query. If several rows share that key, only
        // the first row returned is used.
        Cursor cursor = db.query(TABLE_SKYLINE, new String[]{KEY_ID, KEY_STORAGE_KEY,
                        KEY_STORAGE_VALUE}, KEY_STORAGE_KEY + "=?", new String[]{key}, null, null,
                null, null);
        if (cursor != null && !cursor.moveToFirst()) {
            // no row has this key
            cursor.close();
            return null;
        }
        // Reached only when a row was found, so the cursor already sits on that first match.
        Skyline skyline = new Skyline(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1), cursor.getString(2));
        cursor.close();
        // return entry
        return skyline;
    }
}
