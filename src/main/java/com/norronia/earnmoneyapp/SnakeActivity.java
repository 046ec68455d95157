/*
 * Hosts the snake game. Before inflating the layout that contains GameView, it makes the window
 * full-screen and copies the display size into ScreenSize's static fields. It shows the best score
 * saved under "bestscore" in the "gamesetting" preferences. It then opens a start dialog that an
 * outside tap cannot dismiss; tapping the dialog's rl_start area triggers SnakeStartClickListener.
 * It also loads a Unity banner. The score views and the dialog are static, so other classes reach
 * them without an activity reference, and each new instance overwrites them.
 */
package com.norronia.earnmoneyapp;

import app.util.ScreenSize;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.studio.earnmoney.SnakeBannerListener;
import app.studio.earnmoney.SnakeStartClickListener;

public class SnakeActivity extends AppCompatActivity {
    public static TextView bestScoreText, scoreText, dialogScoreText, dialogBestScoreText;
    public static Dialog startDialog;
    public GameView gameView;
    public static ImageView swipeImage;
    public BannerView bannerView;
    public String  rewardedPlacementId ="Rewarded_Android";
    public String bannerPlacementId="Banner_Android";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The full-screen flag is set before setContentView so the first layout pass already has
        // the status bar hidden.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        DisplayMetrics metrics = new DisplayMetrics();
        // Metrics are measured before inflation, so ScreenSize holds this display's pixel size by
        // the time the game view is created.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ScreenSize.widthPixels = metrics.widthPixels;
        ScreenSize.heightPixels = metrics.heightPixels;

        setContentView(R.layout.activity_snake);

        swipeImage = findViewById(R.id.img_swipe);
        gameView = findViewById(R.id.gv);
        scoreText = findViewById(R.id.txt_score);
        bestScoreText = findViewById(R.id.txt_best_score);

        SharedPreferences prefs = getSharedPreferences("gamesetting", Context.MODE_PRIVATE);
        int bestScore = 0;
        if (prefs != null) {
            bestScore = prefs.getInt("bestscore", 0); //0 is the default value.
        }

        // Concatenating with "" turns the int into a String; setText(int) would treat the number
        // as a string resource id.
        bestScoreText.setText(bestScore + "");

        //Dialog
        startDialog = new Dialog(this);
        startDialog.setContentView(R.layout.dialog_start);
        dialogScoreText = startDialog.findViewById(R.id.txt_dialog_score);
        dialogBestScoreText = startDialog.findViewById(R.id.txt_dialog_best_score);
        dialogBestScoreText.setText(bestScore + "");
        // Only a tap on rl_start moves past the dialog, because touches outside it no longer
        // dismiss it.
        startDialog.setCanceledOnTouchOutside(false);

        RelativeLayout relativeLayout = startDialog.findViewById(R.id.rl_start);
        relativeLayout.setOnClickListener(new SnakeStartClickListener(this));
        startDialog.show();

        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        // The banner uses the standard 320x50 size and the "Banner_Android" placement; it is added
        // to the container before load is called.
        bannerView = new BannerView(SnakeActivity.this, bannerPlacementId, new UnityBannerSize(320,50));
        bannerView.setListener(new SnakeBannerListener(this));
        bannerContainer.addView(bannerView);
        bannerView.load();
    }
}
