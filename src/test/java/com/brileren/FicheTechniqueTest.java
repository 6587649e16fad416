/*
 * Checks the technical sheet, which is opened with a reference in the REF_FILTRE extra. It covers
 * the dimensions, barcode and picture, the vehicles grouped by make, and the cross-references,
 * then how a product's status changes what is shown, and then where the picture is read from.
 * Pictures come from a PFX.zip in the OBB folder or, without one, from the main .obb expansion
 * archive. The default drawable appears when the reference has no picture.
 */
package com.brileren;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FicheTechniqueTest extends AppTestCase {

    /**
     * Idles the main looper after setup so that work posted while the sheet was created has run
     * before any assertion.
     */
    private ficheTechnique open(String reference) {
        ficheTechnique sheet = Robolectric.buildActivity(ficheTechnique.class, new Intent().putExtra("REF_FILTRE", reference)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    /** The width of the picture shown, or -1 for the default picture. */
    private static int pictureWidth(ficheTechnique sheet) {
        BitmapDrawable picture = (BitmapDrawable) ((ImageView) sheet.findViewById(R.id.imgRef)).getDrawable();
        // The default picture is recognised by the resource it was created from; any other picture
        // is a decoded bitmap, and its width is returned.
        return shadowOf(picture).getCreatedFromResId() == R.drawable.default_img ? -1 : picture.getBitmap().getWidth();
    }

    @Test
    public void aCurrentReferenceShowsItsDataPictureVehiclesAndCrossReferences() throws Exception {
        obbDir().mkdirs();
        // The archive is copied from the folder named by the stub.dir system property.
        Files.copy(new File(System.getProperty("stub.dir"), "PFX.zip").toPath(), new File(obbDir(), "PFX.zip").toPath());

        ficheTechnique sheet = open("PH5002");
        View screen = sheet.getWindow().getDecorView();
        // The opened reference is preselected in the reference spinner.
        assertEquals("PH5002", ((Spinner) sheet.findViewById(R.id.spinner3)).getSelectedItem());
        assertEquals("Filter", text(screen, R.id.faair));
        assertEquals("PH5002", text(screen, R.id.nomFiltre));
        assertEquals("H: 120 mm", text(screen, R.id.txtHauteur));
        assertEquals("D: 76 mm", text(screen, R.id.txLongueur));
        // Every dimension shows a letter, the value and "mm", even when the value is a thread
        // size.
        assertEquals("d: 3/4-16 UNF mm", text(screen, R.id.txLargeur));
        assertEquals("3286061234501", text(screen, R.id.txChiffre));
        // A width instead of -1 proves that the picture came from PFX.zip and not from the
        // default.
        assertEquals(64, pictureWidth(sheet));

        Spinner brands = sheet.findViewById(R.id.spinner4);
        assertEquals(2, brands.getCount());
        // The vehicle list opens on the spinner's first make, and that make's name heads the list.
        assertEquals("PEUGEOT", text(screen, R.id.titreMarque));
        LinearLayout vehicles = sheet.findViewById(R.id.lv_moteur_ft);
        assertEquals(1, vehicles.getChildCount());
        assertEquals("308", text(vehicles.getChildAt(0), R.id.nomMoteur));
        assertEquals("Except engine K9K 732", text(vehicles.getChildAt(0), R.id.comment));
        // Here the start-date block is INVISIBLE, keeping its space, unlike the GONE used for the
        // notice block.
        assertEquals(View.INVISIBLE, vehicles.getChildAt(0).findViewById(R.id.cont_debut).getVisibility());

        choose(brands, 1);
        assertEquals(2, vehicles.getChildCount());
        // The order of the two rows is not fixed by the test, so the CLIO row is found by its
        // power and the other row is whichever remains.
        View clio = text(vehicles.getChildAt(0), R.id.puissance).equals("86 CV") ? vehicles.getChildAt(0) : vehicles.getChildAt(1);
        View other = clio == vehicles.getChildAt(0) ? vehicles.getChildAt(1) : vehicles.getChildAt(0);
        assertEquals("CLIO III", text(clio, R.id.nomMoteur));
        assertEquals("86 CV", text(clio, R.id.puissance));
        assertEquals("09/2005", text(clio, R.id.debut));
        // The row without a notice hides its notice block entirely.
        assertEquals(View.GONE, other.findViewById(R.id.cont_notice).getVisibility());
        tap(clio.findViewById(R.id.notice));
        // Tapping the notice starts a view intent on the catalogue host's notice PDF.
        assertEquals("http://www.catalog-host.example/catalogues/import/notices/N5002.pdf", nextStarted(sheet).getDataString());

        LinearLayout crossReferences = sheet.findViewById(R.id.lvCorr);
        // Each cross-reference row shows the make, its reference and a comment.
        assertEquals(2, crossReferences.getChildCount());
        assertEquals("PEUGEOT", text(crossReferences.getChildAt(0), R.id.titleMarque));
        assertEquals("1109.AH", text(crossReferences.getChildAt(0), R.id.titleReference));
        assertEquals("Moteur DV6", text(crossReferences.getChildAt(0), R.id.titleComment));
        assertEquals("8200768913", text(crossReferences.getChildAt(1), R.id.titleReference));

        EditText typed = sheet.findViewById(R.id.recherche2);
        // Lower-case input still finds the reference, as the G5004 check below also shows; the
        // extra idle runs the reload that the tap posts.
        typed.setText("p5005");
        tap(sheet.findViewById(R.id.btsearch));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("s: 8 mm", text(screen, R.id.tx4));
        // This product has a fourth dimension, so its row becomes visible; the next product hides
        // it again with GONE.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.txt_4).getVisibility());
        typed.setText("g5004");
        tap(sheet.findViewById(R.id.btsearch));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("G5004", text(screen, R.id.nomFiltre));
        assertEquals(View.GONE, sheet.findViewById(R.id.txt_4).getVisibility());
        assertEquals("d: M16x1.5 mm", text(screen, R.id.txLargeur));
        // PFX.zip holds no picture for G5004, so the default image is shown.
        assertEquals(-1, pictureWidth(sheet));
    }

    @Test
    public void theStatusDecidesWhatTheSheetShows() {
        ficheTechnique notYet = open("PH5010");
        assertEquals("NOT YET AVAILABLE", text(notYet.getWindow().getDecorView(), R.id.filtre_indev));
        // A product that is not yet available still shows its details, together with the
        // ref_inc_corr label.
        assertEquals(View.VISIBLE, notYet.findViewById(R.id.detailFiltre).getVisibility());
        assertEquals(View.VISIBLE, notYet.findViewById(R.id.ref_inc_corr).getVisibility());

        ficheTechnique withdrawn = open("PH4999");
        assertEquals("Withdrawn on 2020-01-15", text(withdrawn.getWindow().getDecorView(), R.id.etatStatut));
        // A withdrawn product hides its details, picture and cross-reference section, leaving only
        // the status line with its date.
        assertEquals(View.GONE, withdrawn.findViewById(R.id.detailFiltre).getVisibility());
        assertEquals(View.GONE, withdrawn.findViewById(R.id.imgRef).getVisibility());
        assertEquals(View.GONE, withdrawn.findViewById(R.id.corres).getVisibility());

        ficheTechnique replaced = open("PH4998");
        assertEquals("Replaced by  PH5002 on 2021-03-01", text(replaced.getWindow().getDecorView(), R.id.etatStatut));
        // Tapping the replacement status reloads the sheet on the new reference, which is current,
        // so the status block is hidden and the details return.
        tap(replaced.findViewById(R.id.etatStatut));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PH5002", text(replaced.getWindow().getDecorView(), R.id.nomFiltre));
        assertEquals(View.VISIBLE, replaced.findViewById(R.id.detailFiltre).getVisibility());
        assertEquals(View.GONE, replaced.findViewById(R.id.statut).getVisibility());
    }

    /**
     * With no PFX.zip present, the sheet reads img_brileren/pfx/<reference>.jpg from
     * main.1.com.brileren.obb. The test writes only that entry, taking its bytes from the folder
     * named by stub.data.
     */
    @Test
    public void withoutPfxZipThePictureComesFromTheExpansionFile() throws Exception {
        obbDir().mkdirs();
        try (ZipOutputStream obb = new ZipOutputStream(new FileOutputStream(new File(obbDir(), "main.1.com.brileren.obb")))) {
            obb.putNextEntry(new ZipEntry("img_brileren/pfx/CA5001.jpg"));
            obb.write(Files.readAllBytes(new File(System.getProperty("stub.data"), "pictures/CA5001.jpg").toPath()));
        }
        assertEquals(64, pictureWidth(open("CA5001")));
    }
}
