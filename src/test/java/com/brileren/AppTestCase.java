package com.brileren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.brileren.database.MySQLite;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;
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
        // addExternalDir only creates the folder; Environment returns it only after this call.
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
        // The shared storage outlives a test here, where a new device's is empty.
        try (Stream<Path> files = Files.walk(sdcard.toPath())) {
            // Reverse order deletes children before their folders, since File.delete fails on a
            // non-empty folder; the sdcard root itself is kept.
            files.sorted(Comparator.reverseOrder()).filter(path -> !path.equals(sdcard.toPath())).forEach(path -> path.toFile().delete());
        }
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

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Picks a spinner's item, then runs the selection's listener. */
    protected static void choose(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String latestTitle() {
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // An empty string when no dialog was shown yet, so a title check fails instead of
        // throwing.
        return latest == null ? "" : String.valueOf(shadowOf(latest).getTitle());
    }

    protected static String latestMessage() {
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        return latest == null ? "" : String.valueOf(shadowOf(latest).getMessage());
    }

    /** Runs the main thread until the work of a background task has shown what it should. */
    protected static void waitFor(BooleanSupplier shown) throws InterruptedException {
        // 300 tries of 50 ms each give the 15 s of the message.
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
