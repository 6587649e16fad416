package com.brileren;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestCase {

    @Test
    public void theLauncherShowsTheShellWithItsLabelsFromTheCatalogue() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.brileren");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertEquals("FILTER CATALOGUE", ((TextView) home.findViewById(R.id.textGrandTitre)).getText().toString());
        assertEquals("Home", ((TextView) home.findViewById(R.id.hometxt)).getText().toString());
        assertEquals("Contact", ((TextView) home.findViewById(R.id.contacttxt)).getText().toString());
        assertEquals("Information", ((TextView) home.findViewById(R.id.informationtxt)).getText().toString());
        assertEquals("Settings", ((TextView) home.findViewById(R.id.parametretxt)).getText().toString());
        NavigationView drawer = home.findViewById(R.id.navigationView);
        assertEquals("VEHICLE", ((TextView) drawer.getHeaderView(0).findViewById(R.id.nhVehicule)).getText().toString());
        assertEquals("Search", ((TextView) drawer.getHeaderView(0).findViewById(R.id.searchView)).getHint().toString());
        assertEquals("SCAN", ((TextView) drawer.getHeaderView(0).findViewById(R.id.nhSCAN)).getText().toString());
        assertEquals("Settings", drawer.getMenu().findItem(R.id.itm_parametre).getTitle().toString());
    }
}
