/*
 * Full-screen host that places StartFragment into frame_main. The static xScore, oScore and
 * playerTurn are shared by everything in the process and keep their values when the activity is
 * recreated; they return to 0, 0 and true only when the process starts again.
 */
package com.norronia.earnmoneyapp;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.redeem.StartFragment;

public class XoActivity extends AppCompatActivity {
    public FrameLayout mainFrame;
    public static int xScore = 0;
    public static int oScore = 0;


    public static boolean playerTurn = true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_xo);
        mainFrame = findViewById(R.id.frame_main);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace, rather than add, leaves a single fragment in frame_main, so running onCreate
        // again swaps in a fresh StartFragment instead of stacking a second one.
        transaction.replace(R.id.frame_main,new StartFragment());
        transaction.commit();
    }
}
