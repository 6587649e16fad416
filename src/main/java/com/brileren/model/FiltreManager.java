/*
 * Reads filter catalogue data from a SQLite database, always restricted to rows whose catalogue is
 * 'PFX'. Each query method picks its database the same way: if fram.db exists in the app's OBB
 * directory, it closes any handle it still holds and opens that file read-write; otherwise it
 * takes the writable database of the MySQLite singleton. Every query closes the database before
 * returning, so open() is not needed first and the next query reopens it. recupDonnee stores one
 * filter's columns in static fields that the getValn getters read back, so it must run first, and
 * those values are shared by all instances.
 */
package com.brileren.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brileren.database.MySQLite;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FiltreManager {

    /**
     * Column names used both in the SQL text and in getColumnIndexOrThrow lookups; a lookup throws
     * IllegalArgumentException when the name is not a column of the result, so each must match its
     * query.
     */
    public static final String KEY_CATALOGUE = "catalogue";
    public static final String KEY_REP = "repere";
    public static final String KEY_REF = "ref";

    public static final String KEY_HAUTEUR = "hauteur";
    public static final String KEY_LONGEUR = "longueur";
    public static final String KEY_LARGEUR = "largeur";
    public static final String KEY_GENCODE = "gencode";
    public static final String KEY_DATE = "date";
    public static final String KEY_STATUT = "statut";

    public static final String KEY_MARQUE = "marque";
    public static final String KEY_MODELE = "modele";
    public static final String KEY_NMODELE = "nmodele";
    public static final String KEY_CYLINDREE = "cylindree";
    public static final String KEY_PUISSANCE = "puissance";
    public static final String KEY_NOTICE = "notice";
    public static final String KEY_COMMENT = "comfixe";
    public static String KEY_ABREV = "com_abrev";
    public static String KEY_MOTEUR = "moteur";
    public static String KEY_DEBUT = "debut";
    private static String comment = "comment";
    private static String langue = "langue";
    private static final String TABLE_NAME = "sogefi_filtres";
    private static final String TABLE_COMMENTAIRE = "sogefi_commentaires";
    private static final String TABLE_PROD = "sogefi_produits";
    private static final String TABLE_VEHICULE = "sogefi_vehicules";

    String dbFileName = "fram.db";
    File dbFile;
    String obbDirPath, basePath;

     /**
      * Instance column names spliced into recupDonnee's SELECT and reused for its cursor lookups,
      * so a rename here stays consistent in both places.
      */
     String repereColumn      = KEY_REP;
    String figbaseColumn     = "figbase";
    public String exterieur  = "diam_ext";
    public String interieur  = "diam_int";
    public String taraudage  = "taraudage";
    public String entree     = "diam_entree";
    public String sortie     = "diam_sortie";


    /***************filtre***************/
    public static String nHauteur, nLongueur, nLargeur, nGencode, nDate, nStatut, nRepere ;
    public static String nFigbase, nExterieur, nInterieur, nTaraudage, nEntree, nSortie ;

    private MySQLite maBaseSQLite;

    private SQLiteDatabase db;

    /**
     * Incremented once per row in recupCommentaire and recupMoteur and never reset, so it keeps
     * growing over the life of this instance.
     */
    int rowCount= 0;

    /**
     * Only builds the path; whether the file exists is checked again on every call, so a file
     * copied there later is picked up by the next query.
     */
    public FiltreManager(Context context) {
        maBaseSQLite = MySQLite.getInstance(context);
        obbDirPath = context.getObbDir().getPath();

        basePath = obbDirPath + "/";

        dbFile = new File(basePath + dbFileName);
    }

    /**
     * Chooses the database the same way the query methods do, but those methods open their own
     * handle and do not rely on this one.
     */
    public void open() {
        boolean BaseInter = dbFile.exists();

        if(BaseInter){
            db = SQLiteDatabase.openDatabase(String.valueOf(dbFile), null, SQLiteDatabase.OPEN_READWRITE);
        }else{
            db = maBaseSQLite.getWritableDatabase();
        }
    }

    /**
     * Guarded so it can be called when nothing was opened or when a query has already closed the
     * handle.
     */
    public void close() {
        if (db != null && db.isOpen())
            db.close();
    }

    /**
     * Returns its argument unchanged, as do the other get helpers that take a value; recupDonnee
     * passes each column value through one of them.
     */
    public String getEntree(String value) {
        return value;
    }

    public String getExterieur(String value) {
        return value;
    }

    public String getFigbase(String value) {
        return value;
    }

    public String getInterieur(String value) {
        return value;
    }

    public String getKeyDate(String value) {
        return value;
    }

    public String getKeyGencode(String value) {
        return value;
    }

    public String getKeyHauteur(String value) {
        return value;
    }

    public String getKeyLargeur(String value) {
        return value;
    }

    public String getKeyLongueur(String value) {
        return value;
    }

    public String getKeyStatut(String value) {
        return value;
    }

    public String getRepere(String value) {
        return value;
    }

    public String getSortie(String value) {
        return value;
    }

    public String getTauradage(String value) {
        return value;
    }

    /**
     * Returns the value last stored by recupDonnee, or null before any matching row was read.
     */
    public String getValnDate() {
        return nDate;
    }

    public String getValnEntree() {
        return nEntree;
    }

    public String getValnExterieur() {
        return nExterieur;
    }

    public String getValnFigBase() {
        return nFigbase;
    }

    public String getValnGencode() {
        return nGencode;
    }

    public String getValnHauteur() {
        return nHauteur;
    }

    public String getValnInterieur() {
        return nInterieur;
    }

    public String getValnLargeur() {
        return nLargeur;
    }

    public String getValnLongueur() {
        return nLongueur;
    }

    public String getValnRepere() {
        return nRepere;
    }

    public String getValnSortie() {
        return nSortie;
    }

    public String getValnStatut() {
        return nStatut;
    }

    public String getValnTaraudage() {
        return nTaraudage;
    }

    /**
     * Returns the ref of the first PFX row whose gencode equals mGencode, or the text "NoRef" when
     * none matches; an unknown code therefore gives "NoRef" rather than null, and callers must
     * test for that text.
     */
    public String getRefbyGencode(String mGencode){


        boolean BaseInter = dbFile.exists();

        if(BaseInter){
            close();
            db = SQLiteDatabase.openDatabase(String.valueOf(dbFile), null, SQLiteDatabase.OPEN_READWRITE);

        }else{
            db = maBaseSQLite.getWritableDatabase();
        }

        // c'est ce rawQuery(...) qui fait la requête,
        Cursor cursor = db.rawQuery("SELECT "+KEY_REF+" FROM "+ TABLE_NAME +" WHERE "+ KEY_GENCODE +" =? AND "+ KEY_CATALOGUE +" ='PFX'", new String[]{mGencode});
        String vString    = null;

        if (cursor != null && cursor.moveToFirst()){

            vString   = cursor.getString(cursor.getColumnIndexOrThrow(KEY_REF));

        } else {

            vString = "NoRef";
        }

        if (cursor != null) {
            cursor.close();
        }

        // The database is closed here, so another query or open() is needed before db can be used
        // again.
        db.close();

        return vString;
    }

    /**
     * Returns the distinct vehicle brands, sorted, of models linked to product ref mRef in
     * catalogue PFX; products and vehicles are joined on nmodele, and an empty list comes back
     * when nothing matches.
     */
    public List<String> getlistmarque(String mRef){

        boolean BaseInter = dbFile.exists();

        if(BaseInter){
            close();
            db = SQLiteDatabase.openDatabase(String.valueOf(dbFile), null, SQLiteDatabase.OPEN_READWRITE);
        }else{
            db = maBaseSQLite.getWritableDatabase();
        }
        //cette liste sera renvoyée par la fonction de récupération
        List<String> listemarque = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT DISTINCT VEH.marque FROM "+ TABLE_VEHICULE +" VEH, "+ TABLE_PROD +" PROD  WHERE PROD.nmodele = VEH.nmodele and PROD.catalogue = 'PFX' and PROD.ref = ? "+ "ORDER BY VEH.marque", new String[]{mRef});
        if (cursor.moveToFirst()){
            do {
                listemarque.add(cursor.getString(cursor.getColumnIndexOrThrow(KEY_MARQUE)));
            }
            while (cursor.moveToNext());
            Log.d("where", String.valueOf(listemarque.size()));
        }

        cursor.close();
        db.close();
        return listemarque;
    }

    /**
     * Returns the ref of every PFX filter row, ordered by ref; there is no DISTINCT, so a ref
     * stored in several rows appears once per row.
     */
    public List<String> getlistref(){

        boolean BaseInter = dbFile.exists();

        if(BaseInter){
            close();
            db = SQLiteDatabase.openDatabase(String.valueOf(dbFile), null, SQLiteDatabase.OPEN_READWRITE);
        }else{
            db = maBaseSQLite.getWritableDatabase();
        }
        //cette liste sera renvoyée par la fonction de récupération
        List<String> listeref = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT FILTR.* FROM "+ TABLE_NAME +" FILTR WHERE FILTR. catalogue = 'PFX' ORDER BY FILTR.ref", null);
        if (cursor != null && cursor.moveToFirst()){
            do {
                listeref.add(cursor.getString(cursor.getColumnIndexOrThrow(KEY_REF)));
            }
            while (cursor.moveToNext());
            Log.d("stringggggg2", String.valueOf(listeref.size()));
        }

        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return listeref;
    }

    /**
     * Builds one Commentaire, holding the comment text and its abbreviation, for each row matching
     * both abrev and lang; returns an empty list when none match.
     */
    public List<Commentaire> recupCommentaire(String abrev, String lang){

        boolean BaseInter = dbFile.exists();

        if(BaseInter){
            close();
            db = SQLiteDatabase.openDatabase(String.valueOf(dbFile), null, SQLiteDatabase.OPEN_READWRITE);
        }else{
            db = maBaseSQLite.getWritableDatabase();
        }
        //cette liste sera renvoyée par la fonction de récupération
        List<Commentaire> commentaireList = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT "+ comment +","+ KEY_ABREV +" from "+ TABLE_COMMENTAIRE +" where "+ KEY_ABREV +" = ? and "+ langue +" = ?", new String[]{abrev, lang});
        if (cursor.moveToFirst()){
            do {
                // The counter is not stored in the Commentaire; it only shifts the ids that
                // recupMoteur assigns later on this instance.
                rowCount++;
                Commentaire commentaire = new Commentaire();
                commentaire.setcomment(cursor.getString(cursor.getColumnIndexOrThrow(comment)));
                commentaire.setComAbrev(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ABREV)));
                commentaireList.add(commentaire);
            }
            while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return commentaireList;
    }

    /**
     * Loads the dimensions, status, date and gencode of the PFX filter with ref mRef into the
     * static n fields instead of returning them.
     */
    public void recupDonnee(String mRef){

        boolean BaseInter = dbFile.exists();

        if(BaseInter){
            close();
            db = SQLiteDatabase.openDatabase(String.valueOf(dbFile), null, SQLiteDatabase.OPEN_READWRITE);
        }else{
            db = maBaseSQLite.getWritableDatabase();
        }
        Cursor cursor = db.rawQuery("SELECT "+ repereColumn +" , "+ figbaseColumn +" , "+ entree +" , "+ sortie +" , "+ taraudage +" , "+ exterieur +" , "+ interieur +" , longueur, hauteur, largeur, date , statut , gencode FROM "+ TABLE_NAME +" WHERE ref = ? AND catalogue = 'PFX'  ORDER BY repere", new String[]{mRef});
        // seul le premier enregistrement est retenu
        if (cursor.moveToFirst()){
            // With several matching rows, the ORDER BY repere means the row with the lowest repere
            // is the one kept.
            nHauteur   = getKeyHauteur(cursor.getString(cursor.getColumnIndexOrThrow(KEY_HAUTEUR)));
            nLongueur  = getKeyLongueur(cursor.getString(cursor.getColumnIndexOrThrow(KEY_LONGEUR)));
            nLargeur   = getKeyLargeur(cursor.getString(cursor.getColumnIndexOrThrow(KEY_LARGEUR)));
            nGencode   = getKeyGencode(cursor.getString(cursor.getColumnIndexOrThrow(KEY_GENCODE)));
            nDate      = getKeyDate(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DATE)));
            nStatut    = getKeyStatut(cursor.getString(cursor.getColumnIndexOrThrow(KEY_STATUT)));
            nRepere    = getRepere(cursor.getString(cursor.getColumnIndexOrThrow(repereColumn)));
            nFigbase   = getFigbase(cursor.getString(cursor.getColumnIndexOrThrow(figbaseColumn)));
            nEntree    = getEntree(cursor.getString(cursor.getColumnIndexOrThrow(entree)));
            nSortie    = getSortie(cursor.getString(cursor.getColumnIndexOrThrow(sortie)));
            // getEntree returns its argument like the other helpers, so these three fields receive
            // the raw column values.
            nExterieur = getEntree(cursor.getString(cursor.getColumnIndexOrThrow(exterieur)));
            nInterieur = getEntree(cursor.getString(cursor.getColumnIndexOrThrow(interieur)));
            nTaraudage = getEntree(cursor.getString(cursor.getColumnIndexOrThrow(taraudage)));
        }

        cursor.close();
        db.close();
    }

    /**
     * Returns one Moteur for each distinct combination of the selected vehicle and product columns
     * among vehicles of brand marque linked to product ref mRef, ordered by model.
     */
    public List<Moteur> recupMoteur(String marque, String mRef){

        boolean BaseInter = dbFile.exists();

        if(BaseInter){
            close();
            db = SQLiteDatabase.openDatabase(String.valueOf(dbFile), null, SQLiteDatabase.OPEN_READWRITE);
        }else{
            db = maBaseSQLite.getWritableDatabase();
        }
        //cette liste sera renvoyée par la fonction de récupération
        List<Moteur> moteurList = new ArrayList<>();
        // PROD.com_abrev is selected twice; getColumnIndexOrThrow returns the index of one of the
        // two identical columns, so the value read is the same either way.
        Cursor cursor = db.rawQuery("SELECT DISTINCT VEH.modele , VEH.puissance ,VEH.cylindree, VEH."+ KEY_MOTEUR +" , VEH."+ KEY_DEBUT +", PROD."+ KEY_ABREV +" , PROD.notice,PROD.date ,  PROD."+ KEY_ABREV +",PROD.comfixe FROM "+ TABLE_VEHICULE +" VEH, "+ TABLE_PROD +" PROD WHERE PROD.nmodele = VEH.nmodele and catalogue = 'PFX' and VEH.marque = ? and ref = ? ORDER BY VEH.modele", new String[]{marque, mRef});
        if (cursor.moveToFirst()){
            do {
                rowCount++;
                Moteur moteur = new Moteur();
                // Ids continue from rowCount: if this instance has already counted 3 rows, the
                // first motor here gets id 4 and the next one 5.
                moteur.setId(rowCount);
                moteur.setMoteur(cursor.getString(cursor.getColumnIndexOrThrow(KEY_MOTEUR)));
                moteur.setPuissance(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PUISSANCE)));
                moteur.setDate(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DATE)));
                moteur.setCylindre(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CYLINDREE)));
                moteur.setModele(cursor.getString(cursor.getColumnIndexOrThrow(KEY_MODELE)));
                moteur.setNotice(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NOTICE)));
                moteur.setCommentaire(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ABREV)));
                moteur.setCommentVrai(cursor.getString(cursor.getColumnIndexOrThrow(KEY_COMMENT)));
                moteurList.add(moteur);
            }
            while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return moteurList;
    }



}
