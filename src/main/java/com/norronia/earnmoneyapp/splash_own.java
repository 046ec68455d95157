/*
 * Runs the first intro screen, gated by a private "First open" preference. Once that flag reads
 * "Yes", SplashActivity is started at once; otherwise the flag is stored so later launches take
 * that path. Either way the layout is still built, the top image uses the top animation and the
 * other views share the bottom one. The start button hands control to SplashOwnClickListener.
 */
package com.norronia.earnmoneyapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.SplashOwnClickListener;

import androidx.appcompat.app.AppCompatActivity;

public class splash_own extends AppCompatActivity {
    public Animation bottomAnimation;
    public Animation topAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_own);
        SharedPreferences sharedPreferences = getSharedPreferences("First open",MODE_PRIVATE);
        // The empty default means a first launch falls into the else branch.
        String restoredText = sharedPreferences.getString("first open","");
        // startActivity neither finishes this activity nor returns from onCreate, so the views
        // below are still set up.
        if (restoredText.equals("Yes")){
            startActivity(new Intent(this,SplashActivity.class));
        }else{
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("first open","Yes");
            // apply saves asynchronously; the flag is read back only on a later launch.
            editor.apply();
        }
        ImageView imagePubg=findViewById(R.id.image_pubg);
        ImageButton statFree=findViewById(R.id.statfree);
        ImageView imageview=findViewById(R.id.imageview);
        ImageButton imageButton=findViewById(R.id.imagebutton);

        bottomAnimation= AnimationUtils.loadAnimation(this,R.anim.bottom);
        topAnimation=AnimationUtils.loadAnimation(this,R.anim.top);

        TextView pubgUcText=findViewById(R.id.PUBG_UC);
        TextView pubgUc1Text=findViewById(R.id.PUBG_UC1);

        imagePubg.setAnimation(topAnimation);
        // One Animation object drives several views, so they move in step.
        statFree.setAnimation(bottomAnimation);
        imageview.setAnimation(bottomAnimation);
        pubgUcText.setAnimation(bottomAnimation);
        pubgUc1Text.setAnimation(bottomAnimation);

        statFree.setOnClickListener(new SplashOwnClickListener(this));
    }
}
