/*
 * Looks up texts in the sogefi_traductions table by numeric code and language, falling back to a
 * default supplied by the caller. The two lookup methods choose the database like the other
 * managers: the fram.db file in the OBB directory when it exists, otherwise the MySQLite
 * singleton, and both close it in a finally block. If opening the file throws SQLiteException,
 * they return the default at once. getlistlangue always reads the MySQLite database, whether or
 * not the file exists, and leaves it open.
 */
package com.brileren.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.brileren.database.MySQLite;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LangageManager {
    private static final String TABLE_NAME = "sogefi_traductions";
    public static final String KEY_ID_CODE = "id_code";
    public static final String KEY_LANGAGE = "langue";
    public static final String KEY_TEXTE = "texte";

    private MySQLite maBaseSQLite;
    private SQLiteDatabase db;

    String dbFileName = "fram.db";
    File dbFile;
    String obbDirPath, basePath;


    public LangageManager(Context context) {
        maBaseSQLite = MySQLite.getInstance(context);
        obbDirPath = context.getObbDir().getPath();

        basePath = obbDirPath + "/";
        dbFile = new File(basePath + dbFileName);


    }


    /**
     * When opening the OBB file throws SQLiteException, the error is only logged and db keeps
     * whatever handle it held before.
     */
    public void open() {
        boolean BaseInter = dbFile.exists();

        if(BaseInter){
            try {
                db = SQLiteDatabase.openDatabase(basePath + dbFileName, null, SQLiteDatabase.OPEN_READWRITE);
                Log.d("MetyLang", "Eny");

            }
            catch(SQLiteException e){
                Log.d("MetyLang", "Tsia");
            }

        }else{
            db = maBaseSQLite.getWritableDatabase();
        }

    }

    public void close() {
        if (db != null && db.isOpen())
            db.close();
    }

    /**
     * Returns the texte of every row whose id_code is 83, one entry per language row, in the
     * table's own order since there is no ORDER BY.
     */
    public List<String> getlistlangue(){

        db = maBaseSQLite.getWritableDatabase();
        //cette liste sera renvoyée par la fonction de récupération
        List<String> listelang = new ArrayList<>();

        // c'est ce rawQuery(...) qui fait la requête,
        Cursor cursor = db.rawQuery("SELECT "+KEY_ID_CODE+", "+KEY_TEXTE + " , " + KEY_LANGAGE + " FROM " + TABLE_NAME +" LNG WHERE LNG. "+ KEY_ID_CODE +" = 83 ", null);
        if (cursor.moveToFirst()){
            do {
                listelang.add(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TEXTE)));
            }
            while (cursor.moveToNext());

        }

        cursor.close();

        return listelang;
    }

    /**
     * Returns the texte for code pos in language langue; for example, pos 12 with langue "fr"
     * gives that row's text, or defaut when no row has both values. Only the first matching row is
     * used.
     */
    public String insererTexte(int pos, String defaut, String langue ){
        String strFinal;

        boolean BaseInter = dbFile.exists();
        if(BaseInter){
            try {
                close();
                db = SQLiteDatabase.openDatabase(basePath + dbFileName, null, SQLiteDatabase.OPEN_READWRITE);

                Log.d("MetyLangIns", "Eny_"+String.valueOf(db.isOpen()));
            }
            catch(SQLiteException e){
                Log.d("MetyLangIns", "Tsia");
                return defaut;
            }

        }else{
            db = maBaseSQLite.getWritableDatabase();
            Log.d("MetyLangIns", "EnyLocal_"+String.valueOf(db.isOpen()));
        }




        // If the open above failed, defaut has already been returned.
        Cursor cursor = null;
        try {
            // pos is an int, so concatenating it always yields a number literal, while langue is
            // bound as a parameter.
            cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_ID_CODE+ "="+ pos + " AND "+ KEY_LANGAGE +"= ?",
                    new String[]{langue});


            if (cursor.moveToFirst()) {

                Log.d("texte", cursor.getString(cursor.getColumnIndexOrThrow(KEY_TEXTE)));
                strFinal = cursor.getString(cursor.getColumnIndexOrThrow(KEY_TEXTE));
            } else {
                strFinal = defaut;
            }
        } finally {
            // Runs even when the query throws, closing the cursor and database; the exception
            // still reaches the caller, and defaut is not returned in that case.
            if (cursor != null) {
                cursor.close();
            }
            db.close();

        }

        return strFinal;
    }
    /**
     * Same lookup with the code given as a String and spliced into the SQL text as it is, so it
     * must read as a valid SQL value such as "12"; an unquoted word like "abc" is taken as a
     * column name and the query fails.
     */
    public String insererTexteIdStr(String pos, String defaut, String langue ){
        String strFinal;

        boolean BaseInter = dbFile.exists();
        if(BaseInter){
            try {
                close();
                db = SQLiteDatabase.openDatabase(basePath + dbFileName, null, SQLiteDatabase.OPEN_READWRITE);

                Log.d("MetyLangIns", "Eny_"+String.valueOf(db.isOpen()));
            }
            catch(SQLiteException e){
                Log.d("MetyLangIns", "Tsia");
                return defaut;
            }

        }else{
            db = maBaseSQLite.getWritableDatabase();
            Log.d("MetyLangIns", "EnyLocal_"+String.valueOf(db.isOpen()));
        }




        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_ID_CODE+ "="+ pos + " AND "+ KEY_LANGAGE +"= ?",
                    new String[]{langue});


            if (cursor.moveToFirst()) {

                Log.d("texte", cursor.getString(cursor.getColumnIndexOrThrow(KEY_TEXTE)));
                strFinal = cursor.getString(cursor.getColumnIndexOrThrow(KEY_TEXTE));
            } else {
                strFinal = defaut;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();

        }
        return strFinal;
    }
    }
