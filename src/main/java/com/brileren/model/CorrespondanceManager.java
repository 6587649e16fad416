/*
 * Reads the sogefi_correspondances table, always limited to rows whose catalogue is 'PFX', and
 * returns marque values, ref_marque values or Correspondance rows. Each query method picks its
 * database at call time: fram.db in the app's OBB folder when that file exists, otherwise the file
 * managed by the shared MySQLite helper. It stores the connection in the db field, runs one query,
 * builds a list, then closes the cursor and db. getKeyMarque, getKeyReference and recupCatalogue
 * narrow down step by step from marque to ref_marque to matching rows, while recupCorrespondance
 * and recupReference search by prefix.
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

public class CorrespondanceManager {
    /**
     * Column names of sogefi_correspondances as spelled in the SQL below; the queries write them
     * out literally rather than using these constants.
     */
    public static final String KEY_CATALOGUE = "catalogue";
    public static final String KEY_MARQUE = "marque";
    public static final String KEY_REF_MARQUE = "ref_marque";
    public static final String KEY_REF = "ref";
    public static final String KEY_COMMENT = "comment";
    public static final String KEY_TYPE = "type";

    public static String mCatalogue;
    public static  String nMarque;
    public static String mRefMarque;
    public static String mComment;
    public static String mtype;

    /**
     * The SQL strings also spell the table name directly, so changing this constant alone does not
     * change what is queried.
     */
    private static final String TABLE_NAME = "sogefi_correspondances";

    String databaseName = "fram.db";
    File databaseFile;
    String obbPath;
    String dirPath;

    /**
     * Replaced by each query method and closed before that method returns; open() leaves it open
     * until close() is called.
     */
    private SQLiteDatabase db;
    /**
     * Numbers every Correspondance built by recupCatalogue, recupCorrespondance and recupReference
     * on this instance and is never reset: a first call returning 3 rows gives ids 1 to 3, and the
     * next call's first row gets id 4.
     */
    int idCounter = 0;

    private MySQLite maBaseSQLite;

    //connection avec la base de donnée
    public CorrespondanceManager(Context context){
        // Getting the helper here triggers its one-time asset copy, before any query needs the
        // fallback database.
        maBaseSQLite = MySQLite.getInstance(context);
        obbPath = context.getObbDir().getPath();
        dirPath = obbPath + "/";
        // Only the path is fixed here; each method checks whether the file exists when it runs, so
        // a file placed in the OBB folder later is picked up.
        databaseFile = new File(dirPath + databaseName);

    }

    public void close(){
        // Checking isOpen lets close() run safely after a query method has already closed db.
        if(db != null && db.isOpen()){
            db.close();
        }
    }

    public List<String> getKeyMarque(){
        // If opening the OBB file throws, the list is empty.
        if (databaseFile.exists()) {
            try {
                db = SQLiteDatabase.openDatabase(dirPath + databaseName, null, SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException e) {
                return new ArrayList<>();
            }
        } else {
            db = maBaseSQLite.getWritableDatabase();
        }

        List<String> Marque = new ArrayList<>();

        // DISTINCT plus ORDER BY gives each marque once, sorted; with no matching rows,
        // moveToFirst is false and the list stays empty.
        Cursor cursor = db.rawQuery("SELECT DISTINCT CORRES.marque FROM sogefi_correspondances CORRES WHERE CORRES.catalogue = 'PFX' ORDER BY CORRES.marque", null);
        if (cursor.moveToFirst()) {
            do{
                String marque = cursor.getString(cursor.getColumnIndexOrThrow("marque"));
                Marque.add(marque);
            } while (cursor.moveToNext());
            Log.d("stringggggg2", String.valueOf(Marque.size()));
        }
        cursor.close();
        db.close();

        return Marque;
    }

    public List<String> getKeyReference(String marque){
        if (databaseFile.exists()) {
            try {
                db = SQLiteDatabase.openDatabase(dirPath + databaseName, null, SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException e) {
                return new ArrayList<>();
            }
        } else {
            db = maBaseSQLite.getWritableDatabase();
        }

        List<String> Reference = new ArrayList<>();

        // The marque is bound through ? rather than pasted into the SQL; String.valueOf turns a
        // null argument into the text null, so it matches only rows whose marque is that word.
        Cursor cursorRef = db.rawQuery("SELECT DISTINCT CORRES.ref_marque from sogefi_correspondances CORRES WHERE CORRES.catalogue = 'PFX' and CORRES.marque = ? ORDER BY CORRES.ref_marque", new String[]{String.valueOf(marque)});
        if (cursorRef.moveToFirst()) {
            do{
                String refMarque = cursorRef.getString(cursorRef.getColumnIndexOrThrow("ref_marque"));
                Log.d("recup", refMarque);
                Reference.add(refMarque);
            } while (cursorRef.moveToNext());
            Log.d("stringggggg2", String.valueOf(Reference.size()));
        }
        cursorRef.close();
        db.close();
        return Reference;
    }

    /**
     * Sets db without querying; if the OBB file cannot be opened, the exception is dropped and db
     * keeps its previous value. The query methods open their own connection, so none of them needs
     * this call first.
     */
    public void open() {
        if (databaseFile.exists()) {
            try {
                db = SQLiteDatabase.openDatabase(dirPath + databaseName, null, SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException e) {
            }
        } else {
            db = maBaseSQLite.getWritableDatabase();
        }
    }

    public List<Correspondance> recupCatalogue(String marque, String refMarque) {

        if (databaseFile.exists()) {
            try {
                db = SQLiteDatabase.openDatabase(dirPath + databaseName, null, SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException e) {
            }
        } else {
            db = maBaseSQLite.getWritableDatabase();
        }

        List<Correspondance> correspondances = new ArrayList<> ();

        // Both values must match exactly; DISTINCT over the four selected columns collapses rows
        // that differ only in columns not selected, such as type.
        Cursor cursor = db.rawQuery("SELECT DISTINCT ref_marque ,ref, comment,marque FROM sogefi_correspondances WHERE catalogue = 'PFX' and marque = ? AND ref_marque = ? ORDER BY ref",
                new String[]{String.valueOf(marque), String.valueOf(refMarque)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                idCounter++;
                Correspondance correspondance = new Correspondance();
                correspondance.setId(idCounter);
                correspondance.setMarque(cursor.getString(cursor.getColumnIndexOrThrow("marque")));
                correspondance.setRef(cursor.getString(cursor.getColumnIndexOrThrow("ref")));
                Log.d("reference",String.valueOf(correspondance.getRef()));
                correspondance.setRefMarque(cursor.getString(cursor.getColumnIndexOrThrow("ref_marque")));
                correspondance.setComment(cursor.getString(cursor.getColumnIndexOrThrow("comment")));
                correspondances.add(correspondance);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return correspondances;
    }

    public List<Correspondance> recupCorrespondance(String ref) {

        if (databaseFile.exists()) {
            try {
                db = SQLiteDatabase.openDatabase(dirPath + databaseName, null, SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException e) {
                return new ArrayList<>();
            }
        } else {
            db = maBaseSQLite.getWritableDatabase();
        }

        List<Correspondance> correspondances = new ArrayList<> ();

        // Prefix search: the ? gets ref plus %, so ref PH matches PH1 and PH200, and only rows
        // whose type starts with Constructeur count. LIKE in SQLite ignores ASCII case by default,
        // and any % or _ inside ref acts as a wildcard.
        Cursor cursor = db.rawQuery("SELECT DISTINCT CORRES.marque,CORRES.type, CORRES.ref_marque, CORRES.ref, CORRES.comment FROM sogefi_correspondances CORRES WHERE CORRES.catalogue = 'PFX' and CORRES.type LIKE 'Constructeur%' and CORRES.ref LIKE ? ORDER BY CORRES.marque, CORRES.ref_marque",
                new String[]{ref + "%"});

        // looping through all rows and adding to list
        try {
            // A failure while reading rows is printed and the rows read so far are returned;
            // finally closes the cursor and db either way.
            if (cursor.moveToFirst()) {
                do {
                    idCounter++;
                    Correspondance correspondance = new Correspondance();
                    correspondance.setId(idCounter);
                    correspondance.setMarque(cursor.getString(cursor.getColumnIndexOrThrow("marque")));
                    Log.d("values", "Marque = " + correspondance.getMarque());
                    correspondance.setRef(cursor.getString(cursor.getColumnIndexOrThrow("ref")));
                    Log.d("values", "Ref = " + correspondance.getRef());
                    correspondance.setRefMarque(cursor.getString(cursor.getColumnIndexOrThrow("ref_marque")));
                    Log.d("values", "RefMarque = " + correspondance.getRefMarque());
                    correspondance.setComment(cursor.getString(cursor.getColumnIndexOrThrow("comment")));
                    correspondance.setType(cursor.getString(cursor.getColumnIndexOrThrow("type")));
                    Log.d("values", "comment = " + correspondance.getComment());
                    correspondances.add(correspondance);

                } while (cursor.moveToNext());
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        finally {
            if(cursor != null)
                cursor.close();
            db.close();
        }
        return correspondances;
    }

public List<Correspondance> recupReference(String refMarque) {

    if (databaseFile.exists()) {
        try {
            db = SQLiteDatabase.openDatabase(dirPath + databaseName, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLiteException e) {
            return new ArrayList<>();
        }
    } else {
        db = maBaseSQLite.getWritableDatabase();
    }

    List<Correspondance> correspondances = new ArrayList<> ();

    // Same prefix search but on ref_marque, without the type filter, sorted by ref_marque then
    // marque; type is not selected, so setType is never called on these rows.
    Cursor cursor = db.rawQuery("SELECT DISTINCT CORRES.marque, CORRES.ref_marque, CORRES.ref, CORRES.comment FROM sogefi_correspondances CORRES WHERE CORRES.catalogue = 'PFX' and CORRES.ref_marque LIKE ? ORDER BY CORRES.ref_marque, CORRES.marque" ,new String[]{refMarque + "%"});
    // looping through all rows and adding to list
    if (cursor.moveToFirst()) {
        do {
            idCounter++;
            Correspondance correspondance = new Correspondance();
            correspondance.setId(idCounter);
            correspondance.setMarque(cursor.getString(cursor.getColumnIndexOrThrow("marque")));
            Log.d("values","Marque = " +correspondance.getMarque());
            correspondance.setRef(cursor.getString(cursor.getColumnIndexOrThrow("ref")));
            Log.d("values","Ref = " +correspondance.getRef());
            correspondance.setRefMarque(cursor.getString(cursor.getColumnIndexOrThrow("ref_marque")));
            Log.d("values","RefMarque = " +correspondance.getRefMarque());
            correspondance.setComment(cursor.getString(cursor.getColumnIndexOrThrow("comment")));
            Log.d("values","comment = " +correspondance.getComment());
            correspondances.add(correspondance);

        } while (cursor.moveToNext());
    }

    cursor.close();
    db.close();
    return correspondances;
}
}
