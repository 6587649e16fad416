/*
 * Runs catalogue searches over filter references, brand correspondences and vehicles, each limited
 * to the PFX catalogue. Every search splits the query on single spaces and adds one ANDed LIKE
 * clause per word, so a row must match every word. Words go in as bound arguments wrapped in
 * %...%. The recup methods return one page through LIMIT/OFFSET, and the show methods return every
 * match. Each call reopens the shared db handle and maps cursor rows to model objects numbered
 * from 1; close() releases the last handle.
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

public class RechercheManager {
    private MySQLite maBaseSQLite;
    /**
     * Reassigned by open() and by every search, so it refers to the database used by the latest
     * call.
     */
    private SQLiteDatabase db;

    /**
     * Column names read back through getColumnIndexOrThrow. Each one must match a selected column
     * name exactly, or that lookup throws IllegalArgumentException.
     */
    public static final String catalogue = "catalogue";
    public static final String marque = "marque";
    public static final String ref_marque = "ref_marque";
    public static final String ref = "ref";
    public static final String comment = "comment";
    public static final String repere = "repere";
    public static final String statut = "statut";
    public static final String date = "date";
    public static final String modele = "modele";
    public static final String moteur = "moteur";
    public static final String cylindree = "cylindree";
    public static final String puissance = "puissance";
    public static final String nmodele = "nmodele";
    public static final String debut = "debut";


    /**
     * Table names are concatenated into the SQL text, while the user's words only ever travel as
     * bound arguments.
     */
    private static final String TABLE_FILTRES = "sogefi_filtres";
    private static final String TABLE_PRODUITS = "sogefi_produits";
    private static final String TABLE_CORRESPONDANCE = "sogefi_correspondances";
    private static final String TABLE_VEHICULE = "sogefi_vehicules";

    String obbPath;
    String obbDirPath;
    String dbFileName = "fram.db";
    File dbFile;

    public RechercheManager(Context context){
        //On crée la BDD et sa table
        maBaseSQLite = MySQLite.getInstance(context);
        obbPath = context.getObbDir().getPath();
        obbDirPath = obbPath + "/";
        // The file path is fixed here, but exists() is tested again in every search, so each query
        // picks the OBB file or the helper at call time.
        dbFile = new File(obbDirPath + dbFileName);

    }


    /**
     * db is only assigned by open() or a search, so one of those must run before this.
     */
    public void close(){
        //on ferme l'accès à la BDD
        db.close();
    }

    /**
     * Opens a database without querying. If opening the OBB file throws, the exception is
     * swallowed and db keeps its previous value.
     */
    public void open(){
        if (dbFile.exists()){
            try {
                db = SQLiteDatabase.openDatabase(obbDirPath + dbFileName, null, SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException e) {
            }
        }
        else {
            db = maBaseSQLite.getWritableDatabase();
        }
    }

    /**
     * Returns one page of correspondences whose ref_marque or marque contains every query word.
     * page is used directly as the row OFFSET and is not multiplied by nbrLignePage: page=20 with
     * nbrLignePage=10 returns sorted rows 21 to 30.
     */
    public List<Correspondance> recupCorrespondance(String query, int page, int nbrLignePage) {
        // Starting at -1 makes the first row's id 0+1 = 1. Ids restart at 1 on each page, so they
        // number rows within one result list only.
        int nb = -1;
        // split(" ") keeps inner empty tokens: "ph  8a" gives ["ph", "", "8a"]. The empty token
        // becomes '%%', which matches any non-null value. An empty query yields one empty token,
        // so every non-null PFX row qualifies.
        String[] splitted = query.split(" ");
        String cond = "";
        List<String> args = new ArrayList<>();

        for(int i = 0; i < splitted.length; i++) {
            // Each word adds two placeholders, so the same pattern is added twice to keep
            // placeholders and arguments aligned. For example, "ph 8a" gives 4 arguments.
            cond += " AND (CORRES.ref_marque like ? OR CORRES.marque like ?) ";
            args.add("%" + splitted[i] + "%");
            args.add("%" + splitted[i] + "%");
            Log.d("sql2", splitted[i]);
        }
        Log.d("sql2", cond);

        if (dbFile.exists()){
            try {
                // In the OBB branch the previous handle is closed before reopening; the helper
                // branch only reassigns db.
                if (db != null) db.close();
                db = SQLiteDatabase.openDatabase(obbDirPath + dbFileName, null, SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException e) {
            }
        }
        else {
            db = maBaseSQLite.getWritableDatabase();
        }

        List<Correspondance> correspondances = new ArrayList<>();

        // DISTINCT over the three selected columns folds rows that differ only in unselected
        // columns such as comment.
        Cursor cursorCorres = db.rawQuery("SELECT DISTINCT CORRES.ref, CORRES.ref_marque , CORRES.marque " +
                "FROM " + TABLE_CORRESPONDANCE + " CORRES " +
                "WHERE CORRES.catalogue = 'PFX' " + cond + " " +
                "ORDER BY CORRES.ref_marque LIMIT " + nbrLignePage + " OFFSET " + page, args.toArray(new String[0]));

      // moveToFirst is false on an empty result, so no match yields an empty list rather than
      // null.
      if (cursorCorres.moveToFirst()){
          do{
              nb++;
              Correspondance newCorrespondance = new Correspondance();
              newCorrespondance.setId(nb+1);
              newCorrespondance.setRef(cursorCorres.getString(cursorCorres.getColumnIndexOrThrow(ref)));
              Log.d("carrespondance", String.valueOf(newCorrespondance.getRef()));
              newCorrespondance.setRefMarque(cursorCorres.getString(cursorCorres.getColumnIndexOrThrow(ref_marque)));
              Log.d("carrespondance", String.valueOf(newCorrespondance.getRefMarque()));
              newCorrespondance.setMarque(cursorCorres.getString(cursorCorres.getColumnIndexOrThrow(marque)));
              Log.d("carrespondance", String.valueOf(newCorrespondance.getMarque()));
              correspondances.add(newCorrespondance);

          }while (cursorCorres.moveToNext());
      }
        cursorCorres.close();
        return correspondances;

    }

    /**
     * Pages like recupCorrespondance, but every word must appear in FILTR.ref, in any order. For
     * example, "ph 3" matches refs containing both "ph" and "3".
     */
    public List<Filtre> recupReference(String query, int page, int nbrLignePage) {
        int nb = -1;

        String[] splitted = query.split(" ");
        Log.d("sql1", String.valueOf(splitted.length));
        String cond = "";
        List<String> args = new ArrayList<>();

        for(int i = 0; i < splitted.length; i++) {
            cond += " AND FILTR.ref like ? ";
            args.add("%" + splitted[i] + "%");
        }

        if (dbFile.exists()){
            try {
                if (db != null) db.close();
                db = SQLiteDatabase.openDatabase(obbDirPath + dbFileName, null, SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException e) {
            }
        }
        else {
            db = maBaseSQLite.getWritableDatabase();
        }

        List<Filtre> filtres = new ArrayList<>();

        // DISTINCT is over ref, repere, statut and date together, so one ref can appear several
        // times if it has several such combinations.
        Cursor cursorRef = db.rawQuery("SELECT DISTINCT FILTR.ref, FILTR.repere, FILTR.statut, FILTR.date " +
                "FROM " + TABLE_FILTRES + " FILTR " +
                "WHERE FILTR.catalogue = 'PFX' " + cond +  " " +
                "ORDER BY FILTR.ref LIMIT "+ nbrLignePage + " OFFSET " + page, args.toArray(new String[0]));

        if (cursorRef.moveToFirst()){
            do{
                 nb++;
                Filtre newFiltre = new Filtre();
                newFiltre.setId(nb+1);
                newFiltre.setRef(cursorRef.getString(cursorRef.getColumnIndexOrThrow(ref)));
                newFiltre.setRepere(cursorRef.getString(cursorRef.getColumnIndexOrThrow(repere)));
                newFiltre.setStatut(cursorRef.getString(cursorRef.getColumnIndexOrThrow(statut)));
                newFiltre.setDate(cursorRef.getString(cursorRef.getColumnIndexOrThrow(date)));
                filtres.add(newFiltre);

            }while (cursorRef.moveToNext());
        }
        cursorRef.close();
        return filtres;

    }

    /**
     * Each word must appear in at least one of marque, modele, puissance, cylindree or moteur. A
     * vehicle is kept only if some PFX product row shares its nmodele.
     */
    public List<VehiculeMoteur> recupvehicule(String query, int page, int nbrLignePage){
        int nb = -1;
        String[] splitted = query.split(" ");
        String cond = "";
        List<String> args = new ArrayList<>();
        for(int i = 0; i < splitted.length; i++) {
            cond += "  AND (VEH.marque  like ? OR VEH.modele like ? " +
                    "OR VEH.puissance like ? OR VEH.cylindree  like ? " +
                    "OR VEH.moteur like ?) ";
            // Five placeholders per word, so each pattern is added five times; "clio 1.5" gives 10
            // arguments.
            for (int j = 0; j < 5; j++) {
                args.add("%" + splitted[i] + "%");
            }
            Log.d("sql3", splitted[i]);
        }

        Log.d("sql3", cond);

        if (dbFile.exists()){
            try {
                if (db != null) db.close();
                db = SQLiteDatabase.openDatabase(obbDirPath + dbFileName, null, SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException e) {
            }
        }
        else {
            db = maBaseSQLite.getWritableDatabase();
        }

        List<VehiculeMoteur> vehiculeMoteurs = new ArrayList<>();

        // The join with sogefi_produits can produce one row per matching product, and DISTINCT
        // folds those back to one per vehicle version. nmodele is part of the DISTINCT key but is
        // not copied into the results.
        Cursor cursor = db.rawQuery("SELECT DISTINCT VEH.marque, VEH.modele, VEH.moteur, VEH.cylindree, VEH.puissance, VEH.nmodele, VEH.debut " +
                "FROM " + TABLE_VEHICULE + " VEH," +
                TABLE_PRODUITS + " PROD " +
                "WHERE PROD.catalogue = 'PFX' AND PROD.nmodele=VEH.nmodele" + cond +"  " +
                "ORDER BY VEH.marque, VEH.modele, VEH.moteur, VEH.cylindree, VEH.puissance LIMIT " + nbrLignePage + " OFFSET " + page, args.toArray(new String[0]));

        if (cursor.moveToFirst()) {

            do {
                nb++;
                VehiculeMoteur newVehiculeMoteur = new VehiculeMoteur();
                newVehiculeMoteur.setId(nb + 1);
                newVehiculeMoteur.setModele(cursor.getString(cursor.getColumnIndexOrThrow(modele)));
                newVehiculeMoteur.setMarque(cursor.getString(cursor.getColumnIndexOrThrow(marque)));
                newVehiculeMoteur.setMoteur(cursor.getString(cursor.getColumnIndexOrThrow(moteur)));
                newVehiculeMoteur.setCylindree(cursor.getString(cursor.getColumnIndexOrThrow(cylindree)));
                newVehiculeMoteur.setPuissance(cursor.getString(cursor.getColumnIndexOrThrow(puissance)));
                // Only these columns are copied, so fin, date and nModele stay null on the
                // returned objects.
                newVehiculeMoteur.setDebut(cursor.getString(cursor.getColumnIndexOrThrow(debut)));
                vehiculeMoteurs.add(newVehiculeMoteur);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return vehiculeMoteurs;

    }

    /**
     * Unpaged form of recupCorrespondance with the same filter and ordering. It returns every
     * match, so its size grows with the catalogue.
     */
    public List<Correspondance> showCorrespondance(String query) {
        int nb = -1;
        String[] splitted = query.split(" ");
        String cond = "";
        List<String> args = new ArrayList<>();

        for(int i = 0; i < splitted.length; i++) {
            cond += " AND (CORRES.ref_marque like ? OR CORRES.marque like ?) ";
            args.add("%" + splitted[i] + "%");
            args.add("%" + splitted[i] + "%");
            Log.d("sql2", splitted[i]);
        }
        Log.d("sql2", cond);

        if (dbFile.exists()){
            try {
                if (db != null) db.close();
                db = SQLiteDatabase.openDatabase(obbDirPath + dbFileName, null, SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException e) {
            }
        }
        else {
            db = maBaseSQLite.getWritableDatabase();
        }

        List<Correspondance> correspondances = new ArrayList<>();

        Cursor cursorCorres = db.rawQuery("SELECT DISTINCT CORRES.ref, CORRES.ref_marque , CORRES.marque " +
                "FROM " + TABLE_CORRESPONDANCE + " CORRES " +
                "WHERE CORRES.catalogue = 'PFX' " + cond + " " +
                "ORDER BY CORRES.ref_marque", args.toArray(new String[0]));

        if (cursorCorres.moveToFirst()){
            do{
                nb++;
                Correspondance newCorrespondance = new Correspondance();
                newCorrespondance.setId(nb+1);
                newCorrespondance.setRef(cursorCorres.getString(cursorCorres.getColumnIndexOrThrow(ref)));
                Log.d("carrespondance", String.valueOf(newCorrespondance.getRef()));
                newCorrespondance.setRefMarque(cursorCorres.getString(cursorCorres.getColumnIndexOrThrow(ref_marque)));
                Log.d("carrespondance", String.valueOf(newCorrespondance.getRefMarque()));
                newCorrespondance.setMarque(cursorCorres.getString(cursorCorres.getColumnIndexOrThrow(marque)));
                Log.d("carrespondance", String.valueOf(newCorrespondance.getMarque()));
                correspondances.add(newCorrespondance);

            }while (cursorCorres.moveToNext());
        }
        cursorCorres.close();
        return correspondances;

    }

    /**
     * Unpaged form of recupReference. It uses the same per-word ref filter and ordering, with no
     * LIMIT.
     */
    public List<Filtre> showReference(String query) {
        int nb = -1;

        String[] splitted = query.split(" ");
        Log.d("sql1", String.valueOf(splitted.length));
        String cond = "";
        List<String> args = new ArrayList<>();

        for(int i = 0; i < splitted.length; i++) {
            cond += " AND FILTR.ref like ? ";
            args.add("%" + splitted[i] + "%");
        }

        if (dbFile.exists()){
            try {
                if (db != null) db.close();
                db = SQLiteDatabase.openDatabase(obbDirPath + dbFileName, null, SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException e) {
            }
        }
        else {
            db = maBaseSQLite.getWritableDatabase();
        }

        List<Filtre> filtres = new ArrayList<>();

        Cursor cursorRef = db.rawQuery("SELECT DISTINCT FILTR.ref, FILTR.repere, FILTR.statut, FILTR.date " +
                "FROM " + TABLE_FILTRES + " FILTR " +
                "WHERE FILTR.catalogue = 'PFX' " + cond +  " " +
                "ORDER BY FILTR.ref", args.toArray(new String[0]));

        if (cursorRef.moveToFirst()){
            do{
                nb++;
                Filtre newFiltre = new Filtre();
                newFiltre.setId(nb+1);
                newFiltre.setRef(cursorRef.getString(cursorRef.getColumnIndexOrThrow(ref)));
                newFiltre.setRepere(cursorRef.getString(cursorRef.getColumnIndexOrThrow(repere)));
                newFiltre.setStatut(cursorRef.getString(cursorRef.getColumnIndexOrThrow(statut)));
                newFiltre.setDate(cursorRef.getString(cursorRef.getColumnIndexOrThrow(date)));
                filtres.add(newFiltre);

            }while (cursorRef.moveToNext());
        }
        cursorRef.close();
        return filtres;

    }

    /**
     * Unpaged form of recupvehicule. It uses the same join, five-column word filter and ordering,
     * with no LIMIT.
     */
    public List<VehiculeMoteur> showvehicule(String query){
        int nb = -1;
        String[] splitted = query.split(" ");
        String cond = "";
        List<String> args = new ArrayList<>();
        for(int i = 0; i < splitted.length; i++) {
            cond += "  AND (VEH.marque  like ? OR VEH.modele like ? " +
                    "OR VEH.puissance like ? OR VEH.cylindree  like ? " +
                    "OR VEH.moteur like ?) ";
            for (int j = 0; j < 5; j++) {
                args.add("%" + splitted[i] + "%");
            }
            Log.d("sql3", splitted[i]);
        }

        Log.d("sql3", cond);

        if (dbFile.exists()){
            try {
                if (db != null) db.close();
                db = SQLiteDatabase.openDatabase(obbDirPath + dbFileName, null, SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException e) {
            }
        }
        else {
            db = maBaseSQLite.getWritableDatabase();
        }

        List<VehiculeMoteur> vehiculeMoteurs = new ArrayList<>();

        Cursor cursor = db.rawQuery("SELECT DISTINCT VEH.marque, VEH.modele, VEH.moteur, VEH.cylindree, VEH.puissance, VEH.nmodele, VEH.debut " +
                "FROM " + TABLE_VEHICULE + " VEH," +
                TABLE_PRODUITS + " PROD " +
                "WHERE PROD.catalogue = 'PFX' AND PROD.nmodele=VEH.nmodele" + cond +"  " +
                "ORDER BY VEH.marque, VEH.modele, VEH.moteur, VEH.cylindree, VEH.puissance", args.toArray(new String[0]));

        if (cursor.moveToFirst()) {

            do {
                nb++;
                VehiculeMoteur newVehiculeMoteur = new VehiculeMoteur();
                newVehiculeMoteur.setId(nb + 1);
                newVehiculeMoteur.setModele(cursor.getString(cursor.getColumnIndexOrThrow(modele)));
                newVehiculeMoteur.setMarque(cursor.getString(cursor.getColumnIndexOrThrow(marque)));
                newVehiculeMoteur.setMoteur(cursor.getString(cursor.getColumnIndexOrThrow(moteur)));
                newVehiculeMoteur.setCylindree(cursor.getString(cursor.getColumnIndexOrThrow(cylindree)));
                newVehiculeMoteur.setPuissance(cursor.getString(cursor.getColumnIndexOrThrow(puissance)));
                newVehiculeMoteur.setDebut(cursor.getString(cursor.getColumnIndexOrThrow(debut)));


                vehiculeMoteurs.add(newVehiculeMoteur);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return vehiculeMoteurs;

    }

}
