package com.brileren;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;

public class UpdateReciever extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The parent of the cache directory is the app data directory. Everything in it except
        // "lib" is deleted.
        File cacheDir = context.getCacheDir();
        File pack = new File(cacheDir.getParent());
        if(pack.exists()){
            String [] children = pack.list();
            // list() returns null on an I/O error, which would throw here.
            for(String file : children){
                if(!file.equals("lib"))
                    deleteDir(new File(pack, file));
            }
        }
    }

    /**
     * Depth-first delete that stops at the first child that cannot be removed. A null dir throws
     * at dir.delete().
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
}
