/*
 * Walks the cross-reference screen through its two ways in. One is choosing a make and then one of
 * its references in two spinners; the other is typing a reference prefix. Both fill the same row
 * list, and a row's catalogue reference opens the technical sheet.
 */
package com.brileren;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CorrespondanceActivityTest extends AppTestCase {

    @Test
    public void aBrandAndItsReferenceOrATypedPrefixLeadToTheCatalogueReference() {
        CorrespondanceActivity screen = Robolectric.setupActivity(CorrespondanceActivity.class);
        Spinner brands = screen.findViewById(R.id.spinner1RC);
        // Position 0 holds no make; makes start at position 1.
        assertEquals(7, brands.getCount());
        assertEquals("BOSCH", brands.getItemAtPosition(1));

        // Choosing a make refills the second spinner with that make's references.
        choose(brands, 3);
        Spinner references = screen.findViewById(R.id.spinner2RC);
        assertEquals("MANN", brands.getSelectedItem());
        assertEquals(4, references.getCount());
        assertEquals("W 75/3", references.getItemAtPosition(3));
        choose(references, 3);
        LinearLayout rows = screen.findViewById(R.id.lv);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.blocFiltre).getVisibility());
        assertEquals(1, rows.getChildCount());
        assertEquals("MANN", text(rows.getChildAt(0), R.id.nomMarque));
        assertEquals("W 75/3", text(rows.getChildAt(0), R.id.nomREF));
        assertEquals("PH5002", text(rows.getChildAt(0), R.id.pfx));
        // A match without a comment keeps the alert icon hidden; the BOSCH match below has a
        // comment and shows the icon.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.icon_alert).getVisibility());

        // The list is rebuilt for the new make and reference, so its first row is now the BOSCH
        // match.
        choose(brands, 1);
        choose(references, 1);
        View bosch = rows.getChildAt(0);
        assertEquals("PH5010", text(bosch, R.id.pfx));
        assertEquals("Sans joint", text(bosch, R.id.comment));
        assertEquals(View.VISIBLE, bosch.findViewById(R.id.icon_alert).getVisibility());
        // Tapping the catalogue reference starts the sheet with that reference in the REF_FILTRE
        // extra.
        tap(bosch.findViewById(R.id.pfx));
        Intent sheet = nextStarted(screen);
        assertEquals(ficheTechnique.class.getName(), sheet.getComponent().getClassName());
        assertEquals("PH5010", sheet.getStringExtra("REF_FILTRE"));

        EditText typed = screen.findViewById(R.id.saisieRC);
        typed.setText("W 7");
        // "W 7" matches two references, listed with "W 712/75" before "W 75/3".
        tap(screen.findViewById(R.id.search_reference));
        assertEquals(2, rows.getChildCount());
        assertEquals("W 712/75", text(rows.getChildAt(0), R.id.nomREF));
        assertEquals("W 75/3", text(rows.getChildAt(1), R.id.nomREF));
        tap(rows.getChildAt(1).findViewById(R.id.pfx));
        assertEquals("PH5002", nextStarted(screen).getStringExtra("REF_FILTRE"));

        typed.setText("ZZZ");
        tap(screen.findViewById(R.id.search_reference));
        // No match empties the list and shows the no-result label instead.
        assertEquals(0, rows.getChildCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ref_inc).getVisibility());
        assertEquals("-->No result", text(screen.getWindow().getDecorView(), R.id.ref_inc));

        typed.setText("");
        tap(screen.findViewById(R.id.search_reference));
        // An empty term is refused with a toast.
        assertEquals("Type a search term", ShadowToast.getTextOfLatestToast());
    }
}
