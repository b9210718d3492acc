/*
 * Stores the application context statically in onCreate, before any activity starts, and installs
 * one Picasso singleton. The static context stays null until that point.
 */
package com.pelviza.cashmonk.Utils;

import android.app.Application;
import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Keeps the application context for the presenters and callbacks.
 */
public class MyApplication extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // The library's content provider would give Picasso its context; the app does it here.
        Picasso.setSingletonInstance(new Picasso.Builder(this).build());
    }
}
