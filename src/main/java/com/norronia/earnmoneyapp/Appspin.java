/*
 * Stores the application context in a static field when the process starts, so code that has no
 * activity can still reach resources.
 */
package com.norronia.earnmoneyapp;

import android.app.Application;
import android.content.Context;

/** The application: keeps its context for the parts that run without a screen. */
public class Appspin extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
