/*
 * Answers two yes/no questions about the device's network through Android system services: whether
 * Wi-Fi is switched on, and whether an active network is connected.
 */
package com.brileren.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * The device's network state, as Parametre checks it before a catalogue update.
 */
public class NetWorkUtils {

    public static boolean isWifiEnabled(Context context) {
        // A null WifiManager counts as Wi-Fi off; being enabled says nothing about an actual
        // connection.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both lead to false.
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
