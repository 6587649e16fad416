/*
 * Supplies one shared SQLiteOpenHelper for fram.db, whose tables come ready-made from the app
 * assets rather than from SQL run in onCreate. The first getInstance call runs the private
 * constructor. That constructor derives the databases folder from the files folder and, when
 * fram.db is absent there, copies the asset and stamps the file with DATABASE_VERSION. The helper
 * itself opens the file only later, when a caller asks for a database, and onUpgrade repeats the
 * copy when the stored version is lower.
 */
package com.brileren.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MySQLite extends SQLiteOpenHelper {
    //====================================================================== ATTRIBUTS/CONSTRUCTEUR ==========================================================================
    private final Context mycontext;
    /**
     * Single instance handed out by getInstance; it keeps the context passed on the first call,
     * and later contexts are ignored.
     */
    private static MySQLite sInstance;

    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "fram.db";
    private String DATABASE_PATH = null;

    //Constructeur d'initialisation
    private MySQLite(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.mycontext = context;

        String DATABASE_DIR = mycontext.getFilesDir().getPath();
        // Drops the last path segment of the files folder and adds databases/, so /a/b/files gives
        // /a/b/databases/; the trailing slash lets DATABASE_NAME be appended directly.
        DATABASE_PATH = DATABASE_DIR.substring(0, DATABASE_DIR.lastIndexOf("/"))+"/databases/";

        boolean dbexist = checkdatabase();
        if(!dbexist){
            copydatabase();
        }
    }
    //====================================================================== FCT/Autre ==========================================================================
    private boolean checkdatabase() {
        boolean checkdb = false;
        File dbfile = new File(DATABASE_PATH + DATABASE_NAME);
        checkdb = dbfile.exists();
        return checkdb;
    }

    //====================================================================== FCT DB ==========================================================================
    private void copydatabase() {
        String outfilename = DATABASE_PATH + DATABASE_NAME;
        try {
            InputStream myinput = mycontext.getAssets().open(DATABASE_NAME);
            // Path to the database folder
            File pathFile = new File(DATABASE_PATH);

            // Check if path exist
            if (!pathFile.exists()) {
                // Try to create the path
                if (!pathFile.mkdirs()) {
                    // If the folder cannot be created, the copy stops before writing anything, and
                    // the version stamp below is skipped as well.
                    Toast.makeText(mycontext, "Erreur : copydatabase(), pathFile.mkdirs()", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            OutputStream myoutput = new FileOutputStream(outfilename);

            byte[] buffer = new byte[1024];
            int length = 0;
            // Copies in 1024-byte chunks; read returns -1 at the end of the stream, which ends the
            // loop.
            while ((length = myinput.read(buffer)) > 0) {
                myoutput.write(buffer, 0, length);
            }

            myoutput.flush();
            myoutput.close();
            myinput.close();

        } catch (IOException e) {
            e.printStackTrace();
            // A partial copy is removed, so the next construction copies again.
            new File(outfilename).delete();
            Toast.makeText(mycontext, "Erreur : copydatabase()", Toast.LENGTH_SHORT).show();

        }

        SQLiteDatabase checkDB = null;
        try {
            // Stamps the copied file with DATABASE_VERSION, so on its first open the helper finds
            // the expected version and calls neither onCreate nor onUpgrade; if the file cannot be
            // opened, the exception is ignored.
            checkDB = SQLiteDatabase.openDatabase(DATABASE_PATH + DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
            checkDB.setVersion(DATABASE_VERSION);
            checkDB.close();
        } catch (SQLiteException e) {
        }
    }

    //créé une seule instance de la classe
    public static synchronized MySQLite getInstance(Context context){
        // synchronized keeps two threads from both building an instance and both running the asset
        // copy.
        if(sInstance == null){
            sInstance = new MySQLite(context);
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db){
        //la base est copiée depuis le dossier assets
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Replaces the whole file with a fresh asset copy, so anything written into the old file
        // is lost.
        if (oldVersion < newVersion) {
            mycontext.deleteDatabase(DATABASE_NAME);
            copydatabase();
        }
    }
}
