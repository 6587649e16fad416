/*
 * Manages the sogefi_dates table of update dates, plus a few helpers over the correspondence
 * tables. Most methods pick their database the same way: if fram.db exists in the app's OBB
 * directory it is opened read-write, otherwise the MySQLite helper's writable database is used.
 * Every call stores its handle in the shared db field, so each call replaces the previous handle.
 * addDate and createTable close that handle themselves; getLastDate, showAllTables and the
 * correspondence methods leave it open for close() to release.
 */
package com.brileren.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.brileren.database.MySQLite;

import java.io.File;

public class ParametreManager {
    /**
     * Names used to build the sogefi_dates SQL. COLUMN_ID is declared INTEGER PRIMARY KEY, so
     * SQLite numbers rows itself when an insert omits it, and getLastDate relies on that.
     */
    public static final String TABLE_NAME = "sogefi_dates";
    public static final String COLUMN_NAME = "date_maj";
    public static final String COLUMN_ID = "id";

    private MySQLite maBaseSQLite;
    String obbDirPath;
    String obbPath;
    /**
     * Shared handle that every method reassigns, so it only ever refers to whatever the most
     * recent call opened.
     */
    private SQLiteDatabase db;
    String dbFileName = "fram.db";
    File dbFile;

    public ParametreManager(Context context){
        //On crée la BDD et sa table
        maBaseSQLite=MySQLite.getInstance(context);
        // The path is fixed here, but dbFile.exists() is checked again on each call, so a fram.db
        // that appears later in the OBB directory is picked up without a new manager.
        obbPath = context.getObbDir().getPath();
        obbDirPath = obbPath + "/";
        dbFile = new File(obbDirPath + dbFileName);

    }

    public void addDate(String date) {
        //Ajout d'un enregistrement dans la table

        ContentValues values = new ContentValues();
        // Only date_maj is supplied; SQLite assigns the id, so successive dates get increasing
        // ids.
        values.put(COLUMN_NAME, date);
        if (dbFile.exists()){
            try {
                db = SQLiteDatabase.openDatabase(obbDirPath + dbFileName, null, SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException e) {
            }
        }
        else {
            db = maBaseSQLite.getWritableDatabase();
        }
        db.insert(TABLE_NAME, null, values);
        // Closing here means the next call must reopen a database, and a later close() finds
        // nothing open.
        db.close();

    }

    public void close() {
        // The null and isOpen checks let close() run before any query or twice in a row without
        // failing.
        if (db != null){
            if (db.isOpen()){
                db.close();
            }
        }
    }

    /**
     * Counts all rows of sogefi_correspondances from the cursor size. It always uses the helper
     * database, never the OBB file, and leaves that handle open.
     */
    public int  countDataCorrespondance(){
        db = maBaseSQLite.getWritableDatabase();
        Cursor cursorCorres = db
                .rawQuery("select " + "catalogue"
                        + " from " + "sogefi_correspondances", null);
        Log.d("Number of Records", " :: " + cursorCorres.getCount());
        int count = cursorCorres.getCount();
        cursorCorres.close();
        return  count;
    }

    /**
     * Creates sogefi_dates in the OBB file, or in the helper database when that file is missing;
     * execSQL errors are logged instead of thrown.
     */
    public void createTable(){
        if (dbFile.exists()){
            try {
                db = SQLiteDatabase.openDatabase(obbDirPath + dbFileName, null, SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException e) {
            }
        }
        else {
            db = maBaseSQLite.getWritableDatabase();
        }

        try{
            String table = "CREATE TABLE IF NOT EXISTS "+ TABLE_NAME +"(" +
                    COLUMN_ID +" INTEGER PRIMARY KEY, "   +
                    COLUMN_NAME+" TEXT )";

            // IF NOT EXISTS turns repeated calls into a no-op once the table exists.
            db.execSQL(table);

            Log.d("CreatedB", "Yes");

        } catch (Exception ex){
            Log.d("CreatedB",  "No_"+ ex.toString());
        } finally {
            // Runs whether or not execSQL failed, so the handle opened above is released on both
            // paths.
            db.close();
        }
    }

    /**
     * Empties the table but keeps its structure. The name is concatenated into the SQL, so it must
     * be an existing table of the helper database.
     */
    public void deleteTable(String table){
        db = maBaseSQLite.getWritableDatabase();
        db.execSQL("delete from "+ table);
    }

    /**
     * Returns date_maj from the row with the highest id, or "" when the table is empty.
     */
    public String getLastDate() {
        if (dbFile.exists()){
            try {
                db = SQLiteDatabase.openDatabase(obbDirPath + dbFileName, null, SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException e) {
            }
        }
        else {
            db = maBaseSQLite.getWritableDatabase();
        }
        // The subquery picks the row whose id equals MAX(id); with ids 1, 2 and 5 the date of row
        // 5 is returned. On an empty table MAX is NULL, so no row matches.
        String sql = "SELECT "+ COLUMN_NAME +" FROM "+ TABLE_NAME +" WHERE "+ COLUMN_ID +"= (SELECT MAX("+ COLUMN_ID +") FROM "+  TABLE_NAME +")";
        Cursor cursor = db.rawQuery(sql, null);
        // moveToLast is false on an empty cursor, which produces the "" result.
        String date = cursor.moveToLast() ? cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME)) : "";
        cursor.close();

        return date;
    }

    /**
     * Writes one row into the helper database only. The target table must have catalogue, marque,
     * ref_marque, ref and comment columns.
     */
    public void insertDataCorrespondance(String table, String catalogue, String marque, String refMarque, String ref, String comment) {
        db = maBaseSQLite.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("catalogue", catalogue);
        values.put("marque", marque);
        values.put("ref_marque", refMarque);
        values.put("ref", ref);
        values.put("comment", comment);
        db.insert(table, null, values);
    }

    public void open() {
        if (dbFile.exists()){
            // Unlike the other methods, this open is not wrapped in try, so a failure on the OBB
            // file reaches the caller as SQLiteException.
            db = SQLiteDatabase.openDatabase(obbDirPath + dbFileName, null,SQLiteDatabase.OPEN_READWRITE );
        }
        else {
            db = maBaseSQLite.getWritableDatabase();
        }
    }

    /**
     * Returns a cursor of table names matching 's_%'. In LIKE, '_' is any single character, so
     * this means "s" followed by at least one character. The caller owns the cursor and must read
     * it while db is still open.
     */
    public Cursor showAllTables(){
        if (dbFile.exists()){
            try {
                db = SQLiteDatabase.openDatabase(obbDirPath + dbFileName, null,SQLiteDatabase.OPEN_READWRITE );
                Log.d("showTab", "Out");
            } catch (SQLiteException e) {
            }
        }
        else {
            db = maBaseSQLite.getWritableDatabase();
            Log.d("showTab", "In");
        }


        String sql = " SELECT name FROM sqlite_master "
                + " WHERE type='table' " +
                "               AND name LIKE 's_%' ";

        Cursor cursor = db.rawQuery(sql, null);

        return cursor;
    }
}
