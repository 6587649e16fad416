package com.brileren;

import android.os.Bundle;

/**
 * Launcher and home screen: the shell (drawer, toolbar, search field and footer) leads to every
 * other screen.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity's own setup runs first, before this screen's layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
