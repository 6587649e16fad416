package com.brileren.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brileren.database.MySQLite;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Vehicle queries of the 'PFX' catalogue: makes and models that have a product, the engine
 * variants of one model, their filters and (through FiltreManager) the comments of an abbreviation.
 * Each query opens its own connection and closes it before returning, as FiltreManager's do.
 */
public class voitureManager {

    private static final String TABLE_VEHICULE = "sogefi_vehicules";
    private static final String TABLE_PROD = "sogefi_produits";
    private static final String TABLE_FILTRES = "sogefi_filtres";

    /**
     * The database file in the OBB directory takes priority over the helper's database.
     */
    String dbFileName = "fram.db";
    File dbFile;
    String obbDirPath, basePath;

    private MySQLite maBaseSQLite;

    private FiltreManager filtreManager;

    private SQLiteDatabase db;

    public voitureManager(Context context) {
        maBaseSQLite = MySQLite.getInstance(context);
        obbDirPath = context.getObbDir().getPath();

        basePath = obbDirPath + "/";

        // Resolved once here, but open() checks existence on every call, so a file placed in the
        // OBB folder later is used by the next query.
        dbFile = new File(basePath + dbFileName);
        filtreManager = new FiltreManager(context);
    }

    public void open() {
        if(dbFile.exists()){
            db = SQLiteDatabase.openDatabase(String.valueOf(dbFile), null, SQLiteDatabase.OPEN_READWRITE);
        }else{
            db = maBaseSQLite.getWritableDatabase();
        }
    }

    public void close() {
        if (db != null && db.isOpen())
            db.close();
    }

    /**
     * Runs one query on a fresh connection and returns the first column of each row.
     */
    private List<String> listeColonne(String sql, String[] args) {
        open();
        List<String> liste = new ArrayList<>();
        // args is null for queries without a placeholder, such as the list of makes.
        Cursor cursor = db.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            liste.add(cursor.getString(0));
        }
        cursor.close();
        // Closes db itself, which also closes the helper's connection when no OBB file exists; the
        // next open() asks the helper again.
        db.close();
        return liste;
    }

    /**
     * Makes of the vehicles that have at least one product, sorted.
     */
    public List<String> getKeyMarque() {
        // The join keeps only makes with at least one PFX product, and DISTINCT drops the repeats
        // the join produces for every product of a make.
        return listeColonne("SELECT DISTINCT VEH.marque FROM "+ TABLE_VEHICULE +" VEH, "+ TABLE_PROD +" PROD WHERE PROD.nmodele = VEH.nmodele AND PROD.catalogue = 'PFX' ORDER BY VEH.marque", null);
    }

    /**
     * Models of one make that have at least one product, sorted.
     */
    public List<String> getKeyModele(String marque) {
        // The make is bound as an argument, so a quote in its name needs no escaping.
        return listeColonne("SELECT DISTINCT VEH.modele FROM "+ TABLE_VEHICULE +" VEH, "+ TABLE_PROD +" PROD WHERE PROD.nmodele = VEH.nmodele AND PROD.catalogue = 'PFX' AND VEH.marque = ? ORDER BY VEH.modele", new String[]{marque});
    }

    /**
     * Engine variants of one make and model that have at least one product.
     */
    public List<VehiculeMoteur> recupDonnee(String marque, String modele) {
        open();
        List<VehiculeMoteur> vehiculeMoteurs = new ArrayList<>();
        // Sorted by engine then power, so the variants of one engine stay together.
        Cursor cursor = db.rawQuery("SELECT DISTINCT VEH.nmodele, VEH.marque, VEH.modele, VEH.moteur, VEH.puissance, VEH.cylindree, VEH.debut, VEH.fin FROM "+ TABLE_VEHICULE +" VEH, "+ TABLE_PROD +" PROD WHERE PROD.nmodele = VEH.nmodele AND PROD.catalogue = 'PFX' AND VEH.marque = ? AND VEH.modele = ? ORDER BY VEH.moteur, VEH.puissance", new String[]{marque, modele});
        while (cursor.moveToNext()) {
            VehiculeMoteur vehiculeMoteur = new VehiculeMoteur();
            // Ids are positions in this list starting at 1, not database keys: the third row gets
            // id 3 whatever its nmodele.
            vehiculeMoteur.setId(vehiculeMoteurs.size() + 1);
            vehiculeMoteur.setnModele(cursor.getString(cursor.getColumnIndexOrThrow("nmodele")));
            vehiculeMoteur.setMarque(cursor.getString(cursor.getColumnIndexOrThrow("marque")));
            vehiculeMoteur.setModele(cursor.getString(cursor.getColumnIndexOrThrow("modele")));
            vehiculeMoteur.setMoteur(cursor.getString(cursor.getColumnIndexOrThrow("moteur")));
            vehiculeMoteur.setPuissance(cursor.getString(cursor.getColumnIndexOrThrow("puissance")));
            vehiculeMoteur.setCylindree(cursor.getString(cursor.getColumnIndexOrThrow("cylindree")));
            vehiculeMoteur.setDebut(cursor.getString(cursor.getColumnIndexOrThrow("debut")));
            vehiculeMoteur.setFin(cursor.getString(cursor.getColumnIndexOrThrow("fin")));
            vehiculeMoteurs.add(vehiculeMoteur);
        }
        cursor.close();
        db.close();
        return vehiculeMoteurs;
    }

    /**
     * Filters of one engine variant: the repere of the filter, its reference and the product's
     * comment abbreviation and fixed comment.
     */
    public List<Vehicule> recupFiltre(String nModele) {
        open();
        List<Vehicule> vehicules = new ArrayList<>();
        // Both tables are limited to PFX, and a product whose ref has no row in the filter table
        // is left out.
        Cursor cursor = db.rawQuery("SELECT DISTINCT FILTR.repere, PROD.ref, PROD.com_abrev, PROD.comfixe FROM "+ TABLE_PROD +" PROD, "+ TABLE_FILTRES +" FILTR WHERE FILTR.ref = PROD.ref AND FILTR.catalogue = 'PFX' AND PROD.catalogue = 'PFX' AND PROD.nmodele = ? ORDER BY FILTR.repere, PROD.ref", new String[]{nModele});
        while (cursor.moveToNext()) {
            // The last argument is the row's position from 1, as in recupDonnee.
            Vehicule vehicule = new Vehicule(cursor.getString(cursor.getColumnIndexOrThrow("repere")),
                    cursor.getString(cursor.getColumnIndexOrThrow("ref")),
                    cursor.getString(cursor.getColumnIndexOrThrow("com_abrev")), vehicules.size() + 1);
            vehicule.setComfixe(cursor.getString(cursor.getColumnIndexOrThrow("comfixe")));
            vehicules.add(vehicule);
        }
        cursor.close();
        db.close();
        return vehicules;
    }

    /**
     * Comments of one abbreviation in one language, as FiltreManager reads them.
     */
    public List<Commentaire> recupCommentaire(String abrev, String langue) {
        // Runs on FiltreManager's own connection, not on this class's db.
        return filtreManager.recupCommentaire(abrev, langue);
    }
}
