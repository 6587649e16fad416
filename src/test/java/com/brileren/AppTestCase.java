package com.brileren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brileren.database.MySQLite;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Each test starts as a fresh install on a device with shared storage: the OBB folder is
 * sdcard/Android/obb/com.brileren, both through getObbDir() and Environment.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected File sdcard;

    @Before
    public void freshDevice() throws Exception {
        sdcard = ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
        // A new process starts without the helper of the previous test's install.
        Field instance = MySQLite.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    protected File obbDir() {
        return new File(sdcard, "Android/obb/com.brileren");
    }

    /** Taps a view, then runs what the tap posted to the main thread. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main thread until the work of a background task has shown what it should. */
    protected static void waitFor(BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (shown.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("not shown after 15 s");
    }
}
