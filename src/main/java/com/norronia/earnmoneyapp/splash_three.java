/*
 * Runs the last intro screen. The image and back button slide with the top animation, while the
 * two captions and the start button use the bottom one. The start button is wired to
 * OpenSplashListener and the back button to SplashThreeNextListener, each given this activity.
 */
package com.norronia.earnmoneyapp;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.OpenSplashListener;
import app.listeners.SplashThreeNextListener;

import androidx.appcompat.app.AppCompatActivity;

public class splash_three extends AppCompatActivity {
    public Animation bottomAnimation;
    public Animation topAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_three);
        ImageView image=findViewById(R.id.image_money);
        ImageButton backOpen=findViewById(R.id.backEarnMoney);
        Button startMain=findViewById(R.id.startMain);

        bottomAnimation= AnimationUtils.loadAnimation(this,R.anim.bottom);
        topAnimation=AnimationUtils.loadAnimation(this,R.anim.top);

        TextView pubgUcText=findViewById(R.id.PUBG_UC);
        TextView pubgUc1Text=findViewById(R.id.PUBG_UC1);

        // Each direction has a single Animation instance shared by its views, so they move
        // together; it runs when the views are next drawn.
        image.setAnimation(topAnimation);
        backOpen.setAnimation(topAnimation);
        pubgUcText.setAnimation(bottomAnimation);
        pubgUc1Text.setAnimation(bottomAnimation);
        startMain.setAnimation(bottomAnimation);

        startMain.setOnClickListener(new OpenSplashListener(this));
        backOpen.setOnClickListener(new SplashThreeNextListener(this));
    }
}
