/*
 * Tests the vehicle screens. Choosing a make and then a model lists one block per engine, each
 * with its filter lines, and tapping a filter opens its technical sheet. pageVehicule2, started
 * with make and model extras, preselects both spinners and shows the same kind of filter lines.
 * choose picks a spinner item by its text, and icon reads which drawable resource a filter line's
 * icon was created from.
 */
package com.brileren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VehiculeTest extends AppTestCase {

    /**
     * Selects the first item equal to the text; when nothing matches, the test fails with the item
     * named instead of silently leaving the selection unchanged.
     */
    private static void choose(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(item)) {
                // The found position goes to the choose overload that takes an index.
                choose(spinner, i);
                return;
            }
        }
        throw new AssertionError(item + " is not offered");
    }

    private static int icon(View filterLine) {
        // Robolectric's shadow records the resource id a drawable was created from, so icons are
        // compared by resource id rather than by pixels.
        return shadowOf(((ImageView) filterLine.findViewById(R.id.imgIcone)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void makeThenModelListsEachEngineWithItsFiltersAndOpensTheSheet() {
        VehiculeContaintActivity screen = Robolectric.setupActivity(VehiculeContaintActivity.class);
        Spinner makes = screen.findViewById(R.id.spinner1);
        // The count includes the prompt at position 0, so three makes are offered.
        assertEquals(4, makes.getCount());
        assertEquals("-- Select --", makes.getItemAtPosition(0));
        assertEquals("PEUGEOT", makes.getItemAtPosition(1));
        assertEquals("VOLKSWAGEN", makes.getItemAtPosition(3));

        choose(makes, "RENAULT");
        Spinner models = screen.findViewById(R.id.spinner2);
        // As with makes, the prompt is counted, so two models are offered for the chosen make.
        assertEquals(3, models.getCount());
        choose(models, "CLIO III");

        LinearLayout engines = screen.findViewById(R.id.test3);
        assertEquals(2, engines.getChildCount());
        View diesel = engines.getChildAt(0);
        assertEquals("CLIO III", text(diesel, R.id.nomModele));
        assertEquals("1.5 dCi", text(diesel, R.id.moteur));
        assertEquals("86 CV", text(diesel, R.id.puissance));
        assertEquals("1461", text(diesel, R.id.cylindree));
        assertEquals("09/2005", text(diesel, R.id.debutC));
        assertEquals("12/2012", text(diesel, R.id.finC));
        // The second engine's end row is gone, which is how an engine with no end date is shown.
        assertEquals(View.GONE, engines.getChildAt(1).findViewById(R.id.linear_fin).getVisibility());

        LinearLayout filters = diesel.findViewById(R.id.conteneurlv);
        assertEquals(4, filters.getChildCount());
        assertEquals("Air filter", text(filters.getChildAt(0), R.id.textFiltre));
        assertEquals(R.drawable.air, icon(filters.getChildAt(0)));
        assertEquals("Sauf climatisation", text(filters.getChildAt(1), R.id.textCom));
        assertEquals("With air conditioning", text(filters.getChildAt(2), R.id.textCom));
        View oil = filters.getChildAt(3);
        assertEquals("Oil filter", text(oil, R.id.textFiltre));
        assertEquals(R.drawable.huile, icon(oil));
        assertEquals("PH5002", text(oil, R.id.textPFX));
        assertEquals("Except engine K9K 732", text(oil, R.id.textCom));

        // Index 2 of getCompoundDrawables is the right-hand drawable; this reference has none,
        // while the reference checked after the model change has one.
        assertNull(((TextView) oil.findViewById(R.id.textPFX)).getCompoundDrawables()[2]);

        // Tapping the row sends REF_FILTRE and also REP_FILTRE, which is "L" for this line.
        tap(oil.findViewById(R.id.cont_row_item_filtre));
        Intent sheet = nextStarted(screen);
        assertEquals(ficheTechnique.class.getName(), sheet.getComponent().getClassName());
        assertEquals("PH5002", sheet.getStringExtra("REF_FILTRE"));
        assertEquals("L", sheet.getStringExtra("REP_FILTRE"));

        choose(models, "MEGANE II");
        assertEquals(1, engines.getChildCount());
        // The engine list is rebuilt when the model changes, so it holds one block, not three.
        TextView notYetAvailable = ((LinearLayout) engines.getChildAt(0).findViewById(R.id.conteneurlv)).getChildAt(1).findViewById(R.id.textPFX);
        assertEquals("PH5010", notYetAvailable.getText().toString());
        assertNotNull(notYetAvailable.getCompoundDrawables()[2]);
    }

    @Test
    public void aSearchResultOpensItsMakeAndModelPreselected() {
        Intent result = new Intent().putExtra("REF_MARQUE", "RENAULT").putExtra("REF_MODELE", "MEGANE II");
        pageVehicule2 page = Robolectric.buildActivity(pageVehicule2.class, result).setup().get();
        // Idling runs the work pending on the main looper, after which both spinners must hold the
        // values from the extras.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("RENAULT", ((Spinner) page.findViewById(R.id.spinner1)).getSelectedItem());
        assertEquals("MEGANE II", ((Spinner) page.findViewById(R.id.spinner2)).getSelectedItem());

        LinearLayout filters = ((LinearLayout) page.findViewById(R.id.test3)).getChildAt(0).findViewById(R.id.conteneurlv);
        assertEquals(2, filters.getChildCount());
        View oil = filters.getChildAt(1);
        assertEquals("Oil filter", text(oil, R.id.textFiltre));
        assertEquals(R.drawable.huile, icon(oil));
        assertEquals("PH5010", text(oil, R.id.textPFX));

        // This time the tap lands on the reference text instead of the whole row, and it must
        // still open the sheet.
        tap(oil.findViewById(R.id.textPFX));
        assertEquals("PH5010", nextStarted(page).getStringExtra("REF_FILTRE"));
    }
}
