/*
 * Drives the splash with two separate clocks: a Timer for progress and a main-thread Handler for
 * the exit. SplashProgressTask gets this activity and the timer and runs every TICK_MILLIS. After
 * 101 ticks (20 × 101 = 2020 ms), the handler opens splash_own and finishes this screen, so Back
 * never returns here.
 */
package com.norronia.earnmoneyapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;

import app.listeners.SplashProgressTask;

/** The app's start: the progress bar fills to 100, then the intro (splash_own) opens. */
public class SplashScreen extends AppCompatActivity {
    public static final long TICK_MILLIS = 20;
    public int progressStatus;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        progressBar = findViewById(R.id.progressBar);
        Timer timer = new Timer();
        timer.scheduleAtFixedRate(new SplashProgressTask(this, timer), TICK_MILLIS, TICK_MILLIS);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, splash_own.class));
            finish();
        }, TICK_MILLIS * 101);
    }
}
