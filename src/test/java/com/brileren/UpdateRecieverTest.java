/*
 * Checks that a package-replaced broadcast empties the app's data folder except for lib. Home is
 * set up first so the catalogue database and the shared preferences exist, and an empty lib folder
 * is added. After the broadcast is delivered, lib must be the only entry left.
 */
package com.brileren;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

public class UpdateRecieverTest extends AppTestCase {

    @Test
    public void updatingTheAppClearsItsDataButLib() {
        Robolectric.setupActivity(MainActivity.class);
        Application app = RuntimeEnvironment.getApplication();
        File data = app.getCacheDir().getParentFile();
        new File(data, "lib").mkdirs();
        assertTrue(new File(data, "databases/fram.db").isFile());
        assertTrue(Arrays.asList(data.list()).contains("shared_prefs"));

        // setPackage addresses the broadcast to this app, and idling the main looper delivers it
        // before the folder is listed.
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(new String[]{"lib"}, data.list());
    }
}
