/*
 * Drives the settings screen. Picking French in the language spinner stores FR in the session and
 * restarts home with French labels. The catalogue update runs against a local web-services process
 * in three states: mobile data with no newer catalogue, Wi-Fi with a newer one, and the process
 * stopped. Each state has its own dialog or toast, and after the download the new catalogue is
 * read by home, settings and the technical sheet. With no active network at all, the update shows
 * the offline dialog.
 */
package com.brileren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.Spinner;
import android.graphics.drawable.BitmapDrawable;

import com.brileren.model.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class ParametreTest extends AppTestCase {

    @Test
    public void choosingFrenchRestartsHomeInFrench() {
        Parametre settings = Robolectric.setupActivity(Parametre.class);
        Spinner languages = settings.findViewById(R.id.spinner1);
        // Position 0 is a prompt, and position 1 is the first real language.
        assertEquals("Choose a language", languages.getItemAtPosition(0));
        assertEquals("French", languages.getItemAtPosition(1));
        languages.setSelection(1);
        // Idling the main looper lets the spinner's selection listener run, since Android delivers
        // it after setSelection returns; without this step the session and the restart intent
        // would not be set yet.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("FR", new Session(settings).getlangue());
        // The next home is built from the restart intent itself, so it receives whatever extras
        // settings put on it.
        Intent restart = nextStarted(settings);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("CATALOGUE FILTRES", text(home, R.id.textGrandTitre));
        assertEquals("Accueil", text(home, R.id.hometxt));
        assertEquals("Paramètres", text(home, R.id.parametretxt));
    }

    @Test
    public void theUpdateDownloadsANewerCatalogueThatEveryScreenThenReads() throws Exception {
        // Wi-Fi state is what separates the mobile-data path, which asks before downloading, from
        // the Wi-Fi path, which does not.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // try-with-resources stops the child process even when an assertion fails, so the proxy
        // port is free for the next test.
        try (WebServicesStandIn webServices = new WebServicesStandIn()) {
            Parametre settings = Robolectric.setupActivity(Parametre.class);
            // Before any update, settings shows the date of the catalogue that ships with the app.
            assertEquals("2026-06-01", text(settings, R.id.datemaj));

            wifi.setWifiEnabled(false);
            tap(settings.findViewById(R.id.download));
            AlertDialog mobile = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("You are using the mobile network. Continue?", shadowOf(mobile).getMessage().toString());
            // Confirming the mobile-data question runs the check; the served catalogue is still
            // the one the build made, so the check ends in the no-update toast.
            tap(mobile.getButton(DialogInterface.BUTTON_POSITIVE));
            waitFor(() -> "No update available".equals(ShadowToast.getTextOfLatestToast()));

            // The served PFX.db is edited in place: a newer row in sogefi_dates makes the next
            // check find an update, and the GB translation with id_code 113 gets the text that
            // home's title must show afterwards.
            SQLiteDatabase newer = SQLiteDatabase.openDatabase(new File(webServices.catalogue, "PFX.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            ContentValues date = new ContentValues();
            date.put("date_maj", "2026-11-15");
            newer.insert("sogefi_dates", null, date);
            ContentValues title = new ContentValues();
            title.put("texte", "FILTER CATALOGUE 2026-11");
            newer.update("sogefi_traductions", title, "id_code = 113 AND langue = 'GB'", null);
            newer.close();

            wifi.setWifiEnabled(true);
            tap(settings.findViewById(R.id.download));
            waitFor(() -> latestMessage().equals("An update is available.\nDo you want to download it?"));
            // In this dialog the test downloads by pressing the negative button and then waits for
            // the success message.
            tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
            waitFor(() -> latestMessage().startsWith("Succesfull download."));
            AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
            // Both the archive and the catalogue database must land in the OBB folder, where the
            // app reads its catalogue first.
            assertTrue(new File(obbDir(), "PFX.zip").isFile());
            assertTrue(new File(obbDir(), "fram.db").isFile());
            // Acknowledging the success dialog restarts home.
            tap(done.getButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals(MainActivity.class.getName(), nextStarted(settings).getComponent().getClassName());

            // Closing here stops the process while settings stays open, so the next update attempt
            // finds no server and must show the connection-failed toast.
            webServices.close();
            tap(settings.findViewById(R.id.download));
            waitFor(() -> "Connection failed".equals(ShadowToast.getTextOfLatestToast()));
        }
        // These screens are set up after the process has ended, so what they show comes from the
        // downloaded files.
        assertEquals("FILTER CATALOGUE 2026-11", text(Robolectric.setupActivity(MainActivity.class), R.id.textGrandTitre));
        assertEquals("2026-11-15", text(Robolectric.setupActivity(Parametre.class), R.id.datemaj));
        ficheTechnique sheet = Robolectric.buildActivity(ficheTechnique.class, new Intent().putExtra("REF_FILTRE", "PH5002")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper idles, the sheet for PH5002 shows its image, and the test expects that
        // image to be 64 pixels wide.
        assertEquals(64, ((BitmapDrawable) ((ImageView) sheet.findViewById(R.id.imgRef)).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void offlineTheUpdateOnlyShowsTheOfflineDialog() {
        Parametre settings = Robolectric.setupActivity(Parametre.class);
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection at all, which differs from Wi-Fi off, where
        // mobile data is still reported.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(settings.findViewById(R.id.download));
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No connection", shadowOf(offline).getTitle().toString());
        assertEquals("Check your internet connection", shadowOf(offline).getMessage().toString());
    }
}
