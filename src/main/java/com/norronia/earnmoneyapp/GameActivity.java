/*
 * Runs the shooter full screen by hiding the status bar and using an app.listeners.GameView as the
 * whole content view.
 */
package com.norronia.earnmoneyapp;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.GameView;

/** The shooter's game screen, opened from DGameActivity after its ad: the game view, full screen. */
public class GameActivity extends AppCompatActivity {

    public GameView gameView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView, so the window is laid out without the status bar from the
        // start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        gameView = new GameView(this);
        setContentView(gameView);
    }
}
