/*
 * Checks the home screen reached through the package's launch intent. The first test confirms the
 * launcher resolves to MainActivity and that the shell, the drawer header and the drawer menu show
 * the English labels. The second test runs once per stored language and checks that each listed
 * header entry, bottom zone and menu item starts the expected screen, extra or address. Each tap
 * goes through opened, which pairs the tap with reading the next started intent, so every
 * assertion reads the intent its own tap produced.
 */
package com.brileren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.brileren.model.Session;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestCase {

    @Test
    public void theLauncherShowsTheShellWithItsLabelsFromTheCatalogue() {
        // The intent comes from the package manager rather than being built by hand, so the next
        // assertion fails if the manifest's launcher entry stops pointing at MainActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.brileren");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // The activity is built with that same intent and taken through setup (create, start,
        // resume), so the views read below have been inflated and filled.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        // No language is set in this test, so English labels are expected; ParametreTest checks
        // the French title after a language change.
        assertEquals("FILTER CATALOGUE", ((TextView) home.findViewById(R.id.textGrandTitre)).getText().toString());
        assertEquals("Home", ((TextView) home.findViewById(R.id.hometxt)).getText().toString());
        assertEquals("Contact", ((TextView) home.findViewById(R.id.contacttxt)).getText().toString());
        assertEquals("Information", ((TextView) home.findViewById(R.id.informationtxt)).getText().toString());
        assertEquals("Settings", ((TextView) home.findViewById(R.id.parametretxt)).getText().toString());
        // The header entries live in the NavigationView's header at index 0, not in the activity's
        // own layout, so they are looked up through getHeaderView(0).
        NavigationView drawer = home.findViewById(R.id.navigationView);
        assertEquals("VEHICLE", ((TextView) drawer.getHeaderView(0).findViewById(R.id.nhVehicule)).getText().toString());
        // The search field starts empty, so its label is read from the hint rather than the text.
        assertEquals("Search", ((TextView) drawer.getHeaderView(0).findViewById(R.id.searchView)).getHint().toString());
        assertEquals("SCAN", ((TextView) drawer.getHeaderView(0).findViewById(R.id.nhSCAN)).getText().toString());
        assertEquals("CABIN FILTERS", ((TextView) drawer.getHeaderView(0).findViewById(R.id.nhCABIN)).getText().toString());
        assertEquals("Settings", drawer.getMenu().findItem(R.id.itm_parametre).getTitle().toString());
    }

    @Test
    public void theShellEntriesOpenTheirScreensAndTheAddressesOfTheLanguage() {
        // Each row holds, in order: the language code stored in the session, the REF_FILTRE extra
        // expected from the reference entry, the news address, the filter address, a fragment the
        // video address must contain, the cabin address and the first label of the form screen.
        String[][] languages = {
                {"GB", "-- Select --", "http://www.carparts.example/en/news/index.html", "https://www.carparts.example/en/transmission-filters.html",
                        "XpwvpqjYJUg", "https://www.carparts.example/cabinhepaplus/en/index.html", "Last name"},
                {"FR", "-- Choisir --", "http://m.carparts.example/fr/actualites/index.html", "https://www.carparts.example/fr/filtres-de-transmission.html",
                        "tvSeQVYv1PY", "https://www.carparts.example/cabinhepaplus/fr/index.html", "Nom"}};
        for (String[] language : languages) {
            // The language is written through Session before the next line creates a fresh
            // MainActivity, so that activity starts with this language's entries.
            new Session(RuntimeEnvironment.getApplication()).setlangue(language[0]);
            MainActivity home = Robolectric.setupActivity(MainActivity.class);
            View header = ((NavigationView) home.findViewById(R.id.navigationView)).getHeaderView(0);
            assertEquals(VehiculeContaintActivity.class.getName(), opened(home, header.findViewById(R.id.nhVehicule)).getComponent().getClassName());
            assertEquals(CorrespondanceActivity.class.getName(), opened(home, header.findViewById(R.id.nhtCorrespondance)).getComponent().getClassName());
            assertEquals(Forme.class.getName(), opened(home, header.findViewById(R.id.nhForme)).getComponent().getClassName());
            // The reference entry is checked only by its REF_FILTRE extra, which carries the
            // choice list's prompt in the current language, for example "-- Choisir --" for FR.
            assertEquals(language[1], opened(home, header.findViewById(R.id.nhReference)).getStringExtra("REF_FILTRE"));
            assertEquals(language[2], opened(home, header.findViewById(R.id.nhNEWS)).getDataString());
            assertEquals(language[3], opened(home, header.findViewById(R.id.nhFILTRE)).getDataString());
            // This address is built from the language code, so the GB row expects GB inside the
            // path and the FR row expects FR.
            assertEquals("http://www.partsgroup.example/BI/PFX/" + language[0] + "/liste_BI.html", opened(home, header.findViewById(R.id.nhNEWAvailable)).getDataString());
            // Only containment is checked for the video entry, so the rest of its address may
            // differ.
            assertTrue(opened(home, header.findViewById(R.id.nhVideo)).getDataString().contains(language[4]));
            assertEquals(language[5], opened(home, header.findViewById(R.id.nhCABIN)).getDataString());

            // The home zone and the home button both start MainActivity again.
            assertEquals(MainActivity.class.getName(), opened(home, home.findViewById(R.id.zone_home)).getComponent().getClassName());
            assertEquals(Contact.class.getName(), opened(home, home.findViewById(R.id.zone_contact)).getComponent().getClassName());
            assertEquals(Information.class.getName(), opened(home, home.findViewById(R.id.zone_information)).getComponent().getClassName());
            assertEquals(Parametre.class.getName(), opened(home, home.findViewById(R.id.zone_parametre)).getComponent().getClassName());
            assertEquals(MainActivity.class.getName(), opened(home, home.findViewById(R.id.btn_home)).getComponent().getClassName());
            Menu menu = ((NavigationView) home.findViewById(R.id.navigationView)).getMenu();
            // items and screens are parallel arrays: the item at index i must start the screen at
            // index i, so reordering one array without the other breaks the loop.
            int[] items = {R.id.itm_home, R.id.itm_info, R.id.itm_contact, R.id.itm_parametre};
            Class<?>[] screens = {MainActivity.class, Information.class, Contact.class, Parametre.class};
            for (int i = 0; i < items.length; i++) {
                // The menu item is passed straight to onNavigationItemSelected, with no drawer
                // tap, and the intent it started is read next.
                home.onNavigationItemSelected(menu.findItem(items[i]));
                assertEquals(screens[i].getName(), nextStarted(home).getComponent().getClassName());
            }

            // The form screen is set up after the language change, so its first label must show
            // the language's text, for example "Nom" for FR.
            formulaire form = Robolectric.setupActivity(formulaire.class);
            assertEquals(language[6], ((TextView) form.findViewById(R.id.textView5)).getText().toString());
        }
    }

    /**
     * Callers dereference the result at once, so an entry that starts nothing ends the test with
     * an exception rather than an assertion message.
     */
    private static Intent opened(MainActivity home, View entry) {
        tap(entry);
        return nextStarted(home);
    }
}
