package com.brileren.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brileren.database.MySQLite;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads filter shapes from sogefi_filtres. A row is excluded when its statut starts with R or A,
 * or when its catalogue is not 'PFX'.
 */
public class FormeManager {
    String dbFileName = "fram.db";
    File dbFile;
    String obbDirPath, basePath;
    private static final String TABLE_NAME = "sogefi_filtres";

    private SQLiteDatabase db;
    private MySQLite maBaseSQLite;

    public final String   KEY_CATALOGUE = "catalogue";
    public final String   KEY_REPERE = "repere";
    public final String   KEY_FIG_BASE = "figbase";
    public final String   KEY_FIGURE = "figure";

    public final String  KEY_STATUT = "statut";
    public final String KEY_HAUTEUR = "hauteur";
    public final String KEY_LONGUEUR = "longueur";
    public final String KEY_LARGEUR = "largeur";
    public final String KEY_REF = "ref";

    public String exterieur  = "diam_ext";
    public String interieur  = "diam_int";
    public String taraudage  = "taraudage";
    public String entree     = "diam_entree";
    public String sortie     = "diam_sortie";

    /**
     * Never reset, so ClassForme ids keep increasing across recupFiltre calls on the same
     * instance.
     */
    int formeCount = 0;

    public FormeManager(Context context) {
        maBaseSQLite = MySQLite.getInstance(context);
        obbDirPath = context.getObbDir().getPath();

        basePath = obbDirPath + "/";

        dbFile = new File(basePath + dbFileName);

    }
    /**
     * Opening the file with NO_LOCALIZED_COLLATORS as the only flag gives a read-write connection,
     * because OPEN_READWRITE is zero.
     */
    public void open() {
        boolean BaseInter = dbFile.exists();

        if(BaseInter){
            db = SQLiteDatabase.openDatabase(String.valueOf(dbFile), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);

        }else{
            db = maBaseSQLite.getWritableDatabase();
        }
    }

    public void close() {
        if (db != null && db.isOpen())
            db.close();
    }



    /**
     * Distinct figures for one repere/figbase pair, sorted so the order stays stable between
     * calls.
     */
    public List<String> getListeForme(String mItem, String figbase){

        boolean BaseInter = dbFile.exists();


        if(BaseInter){
            close();
            db = SQLiteDatabase.openDatabase(String.valueOf(dbFile), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);

        }else{
            db = maBaseSQLite.getWritableDatabase();
        }
        //cette liste sera renvoyée par la fonction de récupération
        List<String> liste = new ArrayList<>();
        // c'est ce rawQuery(...) qui fait la requête,
        Cursor cursor = db.rawQuery("SELECT DISTINCT figure FROM "+ TABLE_NAME +" WHERE repere= ? AND figbase = ? AND statut NOT LIKE 'R%'" + " AND statut NOT LIKE 'A%' AND catalogue = 'PFX' "+ "ORDER BY figure", new String[]{mItem, figbase});
        if (cursor.moveToFirst()){
            do {
                liste.add(cursor.getString(cursor.getColumnIndexOrThrow("figure")));
            }
            while (cursor.moveToNext());
            Log.d("stringggggg2", String.valueOf(liste.size()));
        }

        cursor.close();
        db.close();
        return liste;
    }

    /**
     * A page of the same list as getListeForme. Limit and Offset are concatenated into the SQL;
     * for example, Limit 10 with Offset 20 returns items 21 to 30.
     */
    public List<String> getNbreListeForme(String mItem, String figbase, int Limit, int Offset){

        boolean BaseInter = dbFile.exists();


        if(BaseInter){
            close();
            db = SQLiteDatabase.openDatabase(String.valueOf(dbFile), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);

        }else{
            db = maBaseSQLite.getWritableDatabase();
        }
        //cette liste sera renvoyée par la fonction de récupération
        List<String> listerep = new ArrayList<>();
        // c'est ce rawQuery(...) qui fait la requête,
        Cursor cursor = db.rawQuery("SELECT DISTINCT figure FROM "+ TABLE_NAME +" WHERE repere= ? AND figbase = ? AND statut NOT LIKE 'R%'" + " AND statut NOT LIKE 'A%' AND catalogue = 'PFX' "+ "ORDER BY figure LIMIT "+Limit+" OFFSET "+ Offset+"", new String[]{mItem, figbase});
        if (cursor.moveToFirst()){
            do {
                listerep.add(cursor.getString(cursor.getColumnIndexOrThrow("figure")));
            }
            while (cursor.moveToNext());
            Log.d("stringggggg2", String.valueOf(listerep.size()));
        }

        // The connection is left open here, unlike the other methods.
        cursor.close();
        return listerep;
    }

    /**
     * order is concatenated directly into the ORDER BY clause, so it must be a valid column
     * expression for this select.
     */
    public List<ClassForme> recupFiltre(String repere, String figbase, String mItem, String order) {
        boolean BaseInter = dbFile.exists();


        if(BaseInter){
            close();
            db = SQLiteDatabase.openDatabase(String.valueOf(dbFile), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);

        }else{
            db = maBaseSQLite.getWritableDatabase();
        }

        //cette liste sera renvoyée par la fonction de récupération
        List<ClassForme> figureList = new ArrayList<>();
        // c'est ce rawQuery(...) qui fait la requête,
        Cursor cursor = db.rawQuery("SELECT DISTINCT FILTR."+ exterieur +", FILTR."+ interieur +", FILTR."+ taraudage +", FILTR."+ entree +", FILTR."+ sortie+", FILTR.figure,  FILTR.ref, FILTR.hauteur , FILTR.longueur , FILTR.largeur "+"" + "FROM "+TABLE_NAME+" FILTR WHERE FILTR.catalogue = 'PFX'  AND FILTR.repere = ? AND FILTR.figbase = ? AND FILTR.figure = ? AND FILTR.statut NOT LIKE 'R%'" + " AND FILTR.statut NOT LIKE 'A%' ORDER BY "+order, new String[]{repere, figbase, mItem});
        //l'exécution d'une requête retourne généralement très exactement
        //un résultat dans un objet de la classe Cursor faisant office de tableau d'enregistrements (1 champ par colonne)
        // déplace le curseur sur le 1er enregistrement, la méthode retourne false s'il n'y a pas d'enregistrement
        if (cursor.moveToFirst()){
            do {
                formeCount++;
                //boucle qui crée une forme pour chaque enregistrement trouvé
                ClassForme forme = new ClassForme();
                forme.setId(formeCount);
                //getColumnIndexOrThrow : retourne l'index de la colonne donnée ou déclenche une exception illegal argument si
                // la colonne n'existe pas.
                forme.setFigure(cursor.getString(cursor.getColumnIndexOrThrow("figure")));
                forme.setRef(cursor.getString(cursor.getColumnIndexOrThrow(KEY_REF)));
                forme.setHauteur(cursor.getString(cursor.getColumnIndexOrThrow(KEY_HAUTEUR)));
                forme.setLongueur(cursor.getString(cursor.getColumnIndexOrThrow(KEY_LONGUEUR)));
                forme.setLargeur(cursor.getString(cursor.getColumnIndexOrThrow(KEY_LARGEUR)));
                forme.setexterieur(cursor.getString(cursor.getColumnIndexOrThrow(exterieur)));
                forme.setinterieur(cursor.getString(cursor.getColumnIndexOrThrow(interieur)));
                forme.setTaraudage(cursor.getString(cursor.getColumnIndexOrThrow(taraudage)));
                forme.setEntree(cursor.getString(cursor.getColumnIndexOrThrow(entree)));
                forme.setSortie(cursor.getString(cursor.getColumnIndexOrThrow(sortie)));

                //On ajoute la forme à la liste
                figureList.add(forme);
            }
            //puis on passe à l'enregistrement suivant s'il y en a pour répeter le processus
            while (cursor.moveToNext());

        }
        //fermeture du curseur et de la connexion, très important !
        cursor.close();
        db.close();
        return figureList;
    }

}
