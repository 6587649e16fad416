package com.brileren;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the app store's expansion-file library, which no registry serves: opens the main
 * expansion file main.<mainVersion>.<package>.obb of the app's OBB folder as a zip.
 */
public class APKExpansionSupport {

    /**
     * Ignores patchVersion, unlike the expansion library, which also opens the patch file over the
     * main one.
     */
    public static ZipResourceFile getAPKExpansionZipFile(Context context, int mainVersion, int patchVersion) throws IOException {
        File obb = new File(context.getObbDir(), "main." + mainVersion + "." + context.getPackageName() + ".obb");
        return new ZipResourceFile(obb);
    }
}
