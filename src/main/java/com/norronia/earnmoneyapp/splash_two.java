/*
 * Runs the middle intro screen: the header image, the picture and the three buttons animate with
 * the top animation, and the two captions with the bottom one. Only two buttons get click
 * handlers, SplashTwoNextListener and SplashToOwnClick, each given this activity; walletCash is
 * animated but gets no listener here.
 */
package com.norronia.earnmoneyapp;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.SplashToOwnClick;
import app.listeners.SplashTwoNextListener;

import androidx.appcompat.app.AppCompatActivity;

public class splash_two extends AppCompatActivity {
    public Animation bottomAnimation;
    public Animation topAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_two);
        ImageView image=findViewById(R.id.image_free);
        ImageView freeFire=findViewById(R.id.imageview);
        ImageButton freeFireButton=findViewById(R.id.imagebutton);
        ImageButton pubgMobile=findViewById(R.id.imagebutton1);
        ImageButton walletCash=findViewById(R.id.imagebutton2);

        bottomAnimation= AnimationUtils.loadAnimation(this,R.anim.bottom);
        topAnimation=AnimationUtils.loadAnimation(this,R.anim.top);

        TextView pubgUcText=findViewById(R.id.PUBG_UC);
        TextView pubgUc1Text=findViewById(R.id.PUBG_UC1);

        // One Animation instance per direction is shared by all the views that use it, so they
        // move in step; setAnimation lets it run on the next draw.
        image.setAnimation(topAnimation);
        freeFire.setAnimation(topAnimation);
        freeFireButton.setAnimation(topAnimation);
        pubgMobile.setAnimation(topAnimation);
        walletCash.setAnimation(topAnimation);
        pubgUcText.setAnimation(bottomAnimation);
        pubgUc1Text.setAnimation(bottomAnimation);

        freeFireButton.setOnClickListener(new SplashTwoNextListener(this));
        pubgMobile.setOnClickListener(new SplashToOwnClick(this));
    }
}
