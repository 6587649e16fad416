/*
 * Covers the two barcode scanner screens, feeding handleResult a ZXing Result built by scanned
 * instead of driving a camera. From home, the scan entry first requests the camera permission and
 * starts the scanner only after the grant callback. CodeBarScannerOrig answers an unknown code
 * with a dialog, and answers a known code by opening the technical sheet and finishing.
 * CodeBarScanner answers an unknown code with a toast and a known code with the sheet's reference.
 */
package com.brileren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ScannerTest extends AppTestCase {

    /**
     * The result carries only the code text and the EAN-13 format, with no raw bytes or result
     * points.
     */
    private static Result scanned(String code) {
        return new Result(code, null, null, BarcodeFormat.EAN_13);
    }

    @Test
    public void theScanEntryAsksForTheCameraThenTheScannerFindsTheReference() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        NavigationView drawer = home.findViewById(R.id.navigationView);
        tap(drawer.getHeaderView(0).findViewById(R.id.nhSCAN));
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The permission request shows up as a started intent; reading it here lets the following
        // assertNull prove the scanner did not start before the grant.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted(home).getAction());
        assertNull(nextStarted(home));

        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The grant is applied to the application before the callback runs, so a later permission
        // check also sees it granted.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scanner = nextStarted(home);
        assertEquals(CodeBarScannerOrig.class.getName(), scanner.getComponent().getClassName());

        CodeBarScannerOrig camera = Robolectric.buildActivity(CodeBarScannerOrig.class, scanner).setup().get();
        assertEquals("Scan", ((TextView) camera.findViewById(R.id.textGrandTitre)).getText().toString());
        camera.handleResult(scanned("0000000000000"));
        assertEquals("Unknown gencod.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // No screen starts after an unknown code, so the scanner stays open for another scan.
        assertNull(nextStarted(camera));

        camera.handleResult(scanned("3286061234501"));
        Intent sheet = nextStarted(camera);
        assertEquals(ficheTechnique.class.getName(), sheet.getComponent().getClassName());
        assertEquals("PH5002", sheet.getStringExtra("REF_FILTRE"));
        // The scanner finishes after opening the sheet, so going back from the sheet does not
        // return to it.
        assertTrue(camera.isFinishing());

        // A fresh scanner is set up to check that its bottom zones open their screens, as on home.
        CodeBarScannerOrig again = Robolectric.setupActivity(CodeBarScannerOrig.class);
        tap(again.findViewById(R.id.zone_contact));
        assertEquals(Contact.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void theShellScannerShowsAToastForAnUnknownCode() {
        CodeBarScanner camera = Robolectric.setupActivity(CodeBarScanner.class);
        camera.handleResult(scanned("0000000000000"));
        assertEquals("No reference data received!", ShadowToast.getTextOfLatestToast());
        camera.handleResult(scanned("3286061234631"));
        assertEquals("CH5040", nextStarted(camera).getStringExtra("REF_FILTRE"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
