/*
 * Exercises the general search from the home shell to the results screen. A typed word travels in
 * the "word" extra to RechercheActivity, which shows counts and lists for references, vehicles and
 * cross references, and each row starts the screen for its item. A catalogue enlarged to 61
 * vehicles of one make checks that vehicles are listed 50 at a time, with a more button for the
 * rest. An empty field or a single letter shows a toast and starts nothing.
 */
package com.brileren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

public class RechercheActivityTest extends AppTestCase {

    @Test
    public void aWordTypedInTheShellListsReferencesVehiclesAndCrossReferences() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        ((EditText) home.findViewById(R.id.searchGeneral)).setText("20");
        // The button sends the field's text as the search word; "20" has two characters, so it
        // passes the check that rejects the single letter in the last test.
        tap(home.findViewById(R.id.btsearchgeneral));
        Intent search = nextStarted(home);
        assertEquals(RechercheActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("20", search.getStringExtra("word"));

        // The results screen is built from the intent home produced, so the extra's name is
        // covered as well as its value.
        RechercheActivity results = Robolectric.buildActivity(RechercheActivity.class, search).setup().get();
        // For "20" the catalogue yields one reference, one vehicle and two cross references; every
        // list fits on its first page, so the more button stays gone.
        assertEquals("(1)", text(results.getWindow().getDecorView(), R.id.nbr_ref));
        assertEquals("(1)", text(results.getWindow().getDecorView(), R.id.nbr_vehicule));
        assertEquals("(2)", text(results.getWindow().getDecorView(), R.id.nbr_corresp));
        assertEquals(View.GONE, results.findViewById(R.id.more).getVisibility());

        LinearLayout references = results.findViewById(R.id.lv_reference);
        assertEquals(1, references.getChildCount());
        assertEquals("CA5020", text(references.getChildAt(0), R.id.filtre));
        assertEquals("Filtre a Air", text(references.getChildAt(0), R.id.repere));
        // A reference row passes its filter reference as REF_FILTRE.
        tap(references.getChildAt(0));
        assertEquals("CA5020", nextStarted(results).getStringExtra("REF_FILTRE"));

        // The vehicle list must be visible after its header is tapped.
        tap(results.findViewById(R.id.layout_vehicule));
        LinearLayout vehicles = results.findViewById(R.id.lv_vehicule);
        assertEquals(View.VISIBLE, vehicles.getVisibility());
        View vehicle = vehicles.getChildAt(0);
        assertEquals("RENAULT", text(vehicle, R.id.marque));
        assertEquals("MEGANE II", text(vehicle, R.id.Modele));
        assertEquals("1.9 dCi", text(vehicle, R.id.Moteur));
        assertEquals("1870", text(vehicle, R.id.cylindree));
        assertEquals("120 CV", text(vehicle, R.id.puissance));
        assertEquals("2002", text(vehicle, R.id.date));
        // A vehicle row opens pageVehicule2 with the make and model as extras; VehiculeTest checks
        // that both spinners are then preselected.
        tap(vehicle);
        Intent page = nextStarted(results);
        assertEquals(pageVehicule2.class.getName(), page.getComponent().getClassName());
        assertEquals("RENAULT", page.getStringExtra("REF_MARQUE"));
        assertEquals("MEGANE II", page.getStringExtra("REF_MODELE"));

        tap(results.findViewById(R.id.layout_correspondances));
        LinearLayout crossReferences = results.findViewById(R.id.lv_corresp);
        assertEquals(2, crossReferences.getChildCount());
        // Index 1 is the second of the two cross references, so the test depends on the order in
        // which rows are listed.
        View bosch = crossReferences.getChildAt(1);
        assertEquals("PH5010", text(bosch, R.id.filtre));
        assertEquals("BOSCH", text(bosch, R.id.marque));
        assertEquals("F026407020", text(bosch, R.id.ref_marque));
        // Tapping a cross reference opens the sheet of the catalogue's own filter from the filtre
        // field, not the other maker's number in ref_marque.
        tap(bosch);
        Intent sheet = nextStarted(results);
        assertEquals(ficheTechnique.class.getName(), sheet.getComponent().getClassName());
        assertEquals("PH5010", sheet.getStringExtra("REF_FILTRE"));
    }

    @Test
    public void aWordThatMatchesOnlyVehiclesPagesTheVehiclesWithMore() throws Exception {
        // A copy of the catalogue in the OBB folder, which the app reads first, with 61 vehicles of one make.
        File catalogue = new File(obbDir(), "fram.db");
        // mkdirs runs first because Files.copy fails when the parent folder is missing; without
        // REPLACE_EXISTING the copy also fails if the file is already there.
        catalogue.getParentFile().mkdirs();
        try (InputStream shipped = RuntimeEnvironment.getApplication().getAssets().open("fram.db")) {
            Files.copy(shipped, catalogue.toPath());
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(catalogue.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // i runs from 0 to 60 inclusive, giving 61 vehicles: 60 of one model and 1 of another,
        // with nmodele S0 to S60. Each is linked through sogefi_produits to PH5002 in the PFX
        // catalogue, so all 61 match the make as a search word.
        for (int i = 0; i <= 60; i++) {
            ContentValues vehicle = new ContentValues();
            vehicle.put("nmodele", "S" + i);
            vehicle.put("marque", "SKODA");
            vehicle.put("modele", i < 60 ? "OCTAVIA" : "FABIA");
            vehicle.put("moteur", "1.6 TDI");
            vehicle.put("cylindree", String.valueOf(1000 + i));
            db.insert("sogefi_vehicules", null, vehicle);
            ContentValues product = new ContentValues();
            product.put("catalogue", "PFX");
            product.put("ref", "PH5002");
            product.put("nmodele", "S" + i);
            db.insert("sogefi_produits", null, product);
        }
        db.close();

        // Only vehicles match the make, so the reference count is (0) and the vehicle list is
        // already visible without a tap on its header.
        RechercheActivity results = Robolectric.buildActivity(RechercheActivity.class, new Intent().putExtra("word", "SKODA")).setup().get();
        assertEquals("(0)", text(results, R.id.nbr_ref));
        assertEquals("(61)", text(results, R.id.nbr_vehicule));
        LinearLayout vehicles = results.findViewById(R.id.lv_vehicule);
        assertEquals(View.VISIBLE, vehicles.getVisibility());
        // The first page holds 50 rows, which leaves 11 of the 61; one tap on more adds those 11
        // and hides the button because nothing remains.
        assertEquals(50, vehicles.getChildCount());
        assertEquals(View.VISIBLE, results.findViewById(R.id.more).getVisibility());

        tap(results.findViewById(R.id.more));
        assertEquals(61, vehicles.getChildCount());
        assertEquals(View.GONE, results.findViewById(R.id.more).getVisibility());
    }

    @Test
    public void anEmptyFieldOrOneLetterFromTheKeyboardOnlyShowsTheToast() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // With the field empty, the tap only shows the toast, and assertNull confirms no screen
        // was started.
        tap(home.findViewById(R.id.btsearchgeneral));
        assertEquals("Type a search term", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(home));

        EditText field = home.findViewById(R.id.searchGeneral);
        field.setText("p");
        // Resetting the toast record makes the next assertion see only a toast raised by the
        // editor action.
        ShadowToast.reset();
        // The keyboard's search action goes through the same check as the button, so a single
        // letter is rejected just like empty text.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Type a search term", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(home));
    }
}
