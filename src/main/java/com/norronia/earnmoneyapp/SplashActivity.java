/*
 * Splash screen. Its logo and name animate in from the top and the bottom. It reads the installed
 * versionName. Inside the same try block, it subscribes VersionCheckListener, which holds this
 * activity, to the Version/versionNumber node in Firebase. The current user is also stored in a
 * public field.
 */
package com.norronia.earnmoneyapp;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.listeners.VersionCheckListener;

public class SplashActivity extends AppCompatActivity {
    public FirebaseUser user;
    public String lastVersion;
    public String versionName;
    public FirebaseAuth auth;
    public FirebaseDatabase database;
    public DatabaseReference versionReference;
    public Animation topAnimation, bottomAnimation;
    public ImageView diamondImage;
    public TextView nameText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        diamondImage = findViewById(R.id.daimond);
        nameText = findViewById(R.id.name);
        // An exception here, for example from getPackageInfo, skips registering the version
        // listener, but the animations and the user lookup below still run.
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            database = FirebaseDatabase.getInstance();
            versionReference = database.getReference("Version").child("versionNumber");
            // A value listener fires with the current value and again on each change, so the check
            // can run more than once.
            versionReference.addValueEventListener(new VersionCheckListener(this));
        }
        catch(Exception e){
            e.printStackTrace();
        }

        topAnimation = AnimationUtils.loadAnimation(this, R.anim.top);
        bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom);
        // setAnimation schedules the animation to start when the view is next drawn, rather than
        // starting it immediately.
        diamondImage.setAnimation(topAnimation);
        nameText.setAnimation(bottomAnimation);
        auth = FirebaseAuth.getInstance();
        user = auth.getCurrentUser();
    }
}
