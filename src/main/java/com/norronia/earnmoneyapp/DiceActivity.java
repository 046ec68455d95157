/*
 * Runs a dice screen. onCreate first applies the saved app language, then builds the UI. It
 * attaches a score listener to the signed-in user's node in the Firebase "Users" tree, starts
 * loading a Facebook rewarded ad and a Unity banner, and hands the activity itself to external
 * click, score and banner listeners. Those listeners can reach the public fields below.
 * showNumberDialog lets the user pick one of six buttons, whose label then becomes the text of
 * randomNumberButton. onDestroy detaches the score listener that onCreate attached.
 */
package com.norronia.earnmoneyapp;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.RewardedVideoAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.Locale;
import java.util.Random;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.FirebaseDatabase;
import app.common.listeners.BannerListener;
import app.listeners.DiceAdClickListener;
import app.listeners.DiceRollListener;
import app.listeners.DiceScoreListener;

public class DiceActivity extends AppCompatActivity {
    /**
     * These fields are public, so any class given this activity, such as the listeners created in
     * onCreate, can read and change them directly.
     */
    public TextView earningCoinsView;
    public Button randomNumberButton , rollDiceButton;
    public FirebaseUser currentUser;
    public DatabaseReference usersReference;
    public ImageView diceImage;
    public BannerView bannerView;
    public RewardedVideoAd rewardedVideoAd;
    public Dialog numberDialog ;
    public Toolbar toolbar;
    public Random random = new Random();
    /**
     * Only the banner id is passed on in this class, to the BannerView built in onCreate.
     */
    public String bannerPlacementId = "Banner_Android";
    public String rewardedPlacementId = "Rewarded_Android";
    public String rewardStartPlacementId = "Reward_Start";
    public DiceScoreListener scoreListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //language
        SharedPreferences preferences = getSharedPreferences("Settings",MODE_PRIVATE);
        // Uses the stored language code, or the device default when none is stored. For example,
        // with nothing saved and a French device, this gives "fr", which is written back below so
        // later launches read it.
        String lang = preferences.getString("My_Lang",Locale.getDefault().getLanguage());
        Locale locale = new Locale(lang);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Configuration config = getResources().getConfiguration();
        // The locale is swapped before super.onCreate and setContentView, so the layout inflated
        // below picks up strings for the chosen language.
        config.locale = locale;
        getResources().updateConfiguration(config, metrics);
        // The same value is written back, which persists the device default on a first run.
        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dice);
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        // A signed-in user is assumed: getCurrentUser returns null when nobody is signed in, and
        // the getUid calls below would then throw.
        currentUser = firebaseAuth.getCurrentUser();
        FirebaseDatabase firebaseDb = FirebaseDatabase.getInstance();
        usersReference = firebaseDb.getReference().child("Users");
        randomNumberButton = findViewById(R.id.random_number);
        rollDiceButton = findViewById(R.id.roll_dice);
        diceImage = findViewById(R.id.dice);
        earningCoinsView = findViewById(R.id.earning_coins);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar is non-null here only because the toolbar was installed on the previous
        // line.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // One Dialog instance is reused; every showNumberDialog call resets its content.
        numberDialog = new Dialog(this);
        // listen for changes of the current user's node
        Query userReferenceNode = usersReference.child(currentUser.getUid());
        scoreListener = new DiceScoreListener(this);
        // The score listener stays attached to this user's node until onDestroy and gets the
        // activity, so balance updates reach earningCoinsView.
        userReferenceNode.addValueEventListener(scoreListener);
        // Loading starts here; showing the ad is left to code that holds this activity.
        rewardedVideoAd = new RewardedVideoAd(this, getString(R.string.fb_rewarded_id));
        rewardedVideoAd.loadAd();
        randomNumberButton.setOnClickListener(new DiceAdClickListener(this));
        rollDiceButton.setOnClickListener(new DiceRollListener(this));
        LinearLayout layout = findViewById(R.id.banner_container);
        // Setup the Listener for the Banner
        bannerView = new BannerView(this, bannerPlacementId, new UnityBannerSize(320, 50));
        bannerView.setListener(new BannerListener(this));
        // Add the view to our Linear Layout
        layout.addView(bannerView);
        // Finally Load the Banner
        bannerView.load();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal uses the same child path and the same listener instance as the add in onCreate,
        // so exactly that registration is dropped. Without this, updates would keep arriving for a
        // destroyed activity.
        usersReference.child(currentUser.getUid()).removeEventListener(scoreListener);
    }

    public final void showNumberDialog() {
        // Setting the content view on each call inflates fresh buttons, so they are looked up and
        // bound again every time.
        numberDialog.setContentView(R.layout.dice_dialog);
        numberDialog.setTitle("PICK A NUMBER");
        Button number1 = numberDialog.findViewById(R.id.number1);
        Button number2 = numberDialog.findViewById(R.id.number2);
        Button number3 = numberDialog.findViewById(R.id.number3);
        Button number4 = numberDialog.findViewById(R.id.number4);
        Button number5 = numberDialog.findViewById(R.id.number5);
        Button number6 = numberDialog.findViewById(R.id.number6);
        // With cancel allowed, back or an outside tap closes the dialog and leaves
        // randomNumberButton unchanged.
        numberDialog.setCancelable(true); // false keeps the dialog open
        numberDialog.show();
        bindNumberButtons(number1 , number2 , number3 , number4 , number5 , number6 , numberDialog);
    }

    /**
     * All six handlers are identical apart from their source button. When called from
     * showNumberDialog, the dialog parameter is the same object as the numberDialog field.
     */
    public final void bindNumberButtons(final Button number1, final Button number2, final Button number3, final Button number4, final Button number5, final Button number6, final Dialog numberDialog) {
        number1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped button's own label is copied, so whatever text the dice_dialog layout
                // gives it becomes the randomNumberButton text.
                String numberText = number1.getText().toString();
                numberDialog.dismiss();
                randomNumberButton.setText(numberText);
            }
        });
        number2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numberText = number2.getText().toString();
                numberDialog.dismiss();
                randomNumberButton.setText(numberText);
            }
        });
        number3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numberText = number3.getText().toString();
                numberDialog.dismiss();
                randomNumberButton.setText(numberText);
            }
        });
        number4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numberText = number4.getText().toString();
                numberDialog.dismiss();
                randomNumberButton.setText(numberText);
            }
        });
        number5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numberText = number5.getText().toString();
                numberDialog.dismiss();
                randomNumberButton.setText(numberText);
            }
        });
        number6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numberText = number6.getText().toString();
                numberDialog.dismiss();
                randomNumberButton.setText(numberText);
            }
        });
    }
}
