package com.brileren.model;

import android.content.Context;

/**
 * Tells whether the device has a network connection, before a web service is called.
 */
public class Detecteurdeconnection {

    private Context context;

    public Detecteurdeconnection(Context context){
        this.context = context;
    }

    /**
     * True only when an active network is connected, not merely when Wi-Fi is switched on.
     */
    public boolean isConnectingToInternet(){
        return NetWorkUtils.isNetworkAvailable(context);
    }
}
