/*
 * Follows the search by shape from the family buttons, through the grid of figure buttons, to the
 * references of one figure and on to the technical sheet. Each screen is built from the Intent
 * that the previous one started, taken from the shadow activity, so the repere, fig_base and
 * figure extras carry the choice along. The grid test also checks that Forme_suite lays figures
 * out three a row in portrait and four in landscape.
 */
package com.brileren;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FormeTest extends AppTestCase {

    /**
     * Builds the Intent a family button sends, with the repere and fig_base extras that
     * Forme_suite reads.
     */
    private static Intent family(String repere, String figBase) {
        return new Intent().putExtra("repere", repere).putExtra("fig_base", figBase);
    }

    /** Taps every shown button of the grid and returns the figures they open, row by row. */
    private static List<String> figuresShown(Forme_suite screen, int columns) {
        List<String> figures = new ArrayList<>();
        LinearLayout grid = screen.findViewById(R.id.tb_head);
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            // Every row holds exactly as many buttons as there are columns, even a partly filled
            // last row; its unused buttons are hidden rather than removed, so only VISIBLE ones
            // are tapped.
            assertEquals(columns, row.getChildCount());
            for (int c = 0; c < row.getChildCount(); c++) {
                View button = row.getChildAt(c);
                if (button.getVisibility() == View.VISIBLE) {
                    tap(button);
                    // Reading the next started Intent also removes it, so each tap's figure is
                    // read in turn.
                    figures.add(nextStarted(screen).getStringExtra("figure"));
                }
            }
        }
        return figures;
    }

    @Test
    public void familyThenFigureListsItsReferencesSortedAndOpensTheSheet() {
        Forme forme = Robolectric.setupActivity(Forme.class);
        assertEquals("Spin-on", ((TextView) forme.findViewById(R.id.form1)).getText().toString());
        tap(forme.findViewById(R.id.form1));
        Intent family = nextStarted(forme);
        assertEquals("L", family.getStringExtra("repere"));
        assertEquals("V", family.getStringExtra("fig_base"));

        Forme_suite figures = Robolectric.buildActivity(Forme_suite.class, family).setup().get();
        View first = ((ViewGroup) ((ViewGroup) figures.findViewById(R.id.tb_head)).getChildAt(0)).getChildAt(0);
        // Each grid button's background is its figure's drawable.
        assertEquals(R.drawable.figure_v_01, shadowOf(first.getBackground()).getCreatedFromResId());
        tap(first);
        Intent figure = nextStarted(figures);
        assertEquals("V-01", figure.getStringExtra("figure"));

        Suite_forme2 references = Robolectric.buildActivity(Suite_forme2.class, figure).setup().get();
        // The references load after setup, so the looper is idled before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout rows = references.findViewById(R.id.lvRepere);
        assertEquals(2, rows.getChildCount());
        // A row lists each dimension as "name (mm) : value | ", ending with the separator.
        assertEquals("H (mm) : 120 | D (mm) : 76 | d (mm) : 3/4-16 UNF | ", ((TextView) rows.getChildAt(0).findViewById(R.id.hauteur)).getText().toString());

        Spinner sort = references.findViewById(R.id.spinner4);
        // Position 0 is a prompt; positions 1 to 4 sort by reference or by one dimension.
        assertEquals(Arrays.asList("Sort by", "Reference", "H", "D", "d"), Arrays.asList(sort.getItemAtPosition(0), sort.getItemAtPosition(1), sort.getItemAtPosition(2), sort.getItemAtPosition(3), sort.getItemAtPosition(4)));
        sort.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Sorting by H puts PH5013 first, while sorting by reference puts PH5002 first, so the two
        // orders differ for these rows.
        assertEquals("PH5013", ((TextView) rows.getChildAt(0).findViewById(R.id.textReference)).getText().toString());
        sort.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PH5002", ((TextView) rows.getChildAt(0).findViewById(R.id.textReference)).getText().toString());

        // The whole row takes the tap; after the reference sort, row 1 is PH5013.
        tap(rows.getChildAt(1));
        Intent sheet = nextStarted(references);
        assertEquals(ficheTechnique.class.getName(), sheet.getComponent().getClassName());
        assertEquals("PH5013", sheet.getStringExtra("REF_FILTRE"));
    }

    /**
     * Counts of 1, 2, 3 and 4 figures cover a partial row, a full row and a row plus one. In
     * portrait, 3 figures fit one row and 4 need two; in landscape, 4 fit in one row.
     */
    @Test
    public void theGridShowsEveryFigureOnceWhateverTheirCount() {
        // Portrait: 3 a row.
        assertEquals(Arrays.asList("GV-01"), figuresShown(Robolectric.buildActivity(Forme_suite.class, family("G", "V")).setup().get(), 3));
        assertEquals(Arrays.asList("P-01", "P-02"), figuresShown(Robolectric.buildActivity(Forme_suite.class, family("P", "P")).setup().get(), 3));
        Forme_suite aRow = Robolectric.buildActivity(Forme_suite.class, family("A", "AP")).setup().get();
        assertEquals(Arrays.asList("AP-01", "AP-02", "AP-03"), figuresShown(aRow, 3));
        assertEquals(1, ((ViewGroup) aRow.findViewById(R.id.tb_head)).getChildCount());
        Forme_suite twoRows = Robolectric.buildActivity(Forme_suite.class, family("L", "V")).setup().get();
        assertEquals(Arrays.asList("V-01", "V-02", "V-03", "V-04"), figuresShown(twoRows, 3));
        assertEquals(2, ((ViewGroup) twoRows.findViewById(R.id.tb_head)).getChildCount());

        // Landscape: 4 a row.
        RuntimeEnvironment.setQualifiers("+land");
        // setQualifiers changes the configuration only for activities built after it, so these
        // grids use four columns.
        assertEquals(Arrays.asList("AP-01", "AP-02", "AP-03"), figuresShown(Robolectric.buildActivity(Forme_suite.class, family("A", "AP")).setup().get(), 4));
        Forme_suite landscapeRow = Robolectric.buildActivity(Forme_suite.class, family("L", "V")).setup().get();
        assertEquals(Arrays.asList("V-01", "V-02", "V-03", "V-04"), figuresShown(landscapeRow, 4));
        assertEquals(1, ((ViewGroup) landscapeRow.findViewById(R.id.tb_head)).getChildCount());
    }
}
