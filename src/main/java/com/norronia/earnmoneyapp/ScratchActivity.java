/*
 * onCreate draws the reward, writes it under the cover and attaches a live listener on
 * Users/<uid>. It then opens a dialog that cannot be dismissed, whose two buttons decide how the
 * card is obtained. Tapping the cover reveals the prize and passes it, once, to
 * ScratchCoinsListener together with a one-time read of the user's node.
 */
package com.norronia.earnmoneyapp;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Random;

import app.listeners.PrefsUtil;
import app.listeners.ScratchAdClickListener;
import app.listeners.ScratchCoinsListener;
import app.listeners.ScratchRewardClickListener;
import app.listeners.ScratchScoreListener;

/**
 * Scratch card: a card is had for its points cost or for a watched ad; scratching it reveals a number of
 * coins, paid once into the user's {@code coins} with a History Coins entry.
 */
public class ScratchActivity extends AppCompatActivity {

    public String placementId = "Rewarded_Android";
    /** The card's price in stored points. */
    public int pointsCost = 10;
    public TextView pointsText;
    public TextView coinsView;
    public FirebaseUser user;
    /** The coins under the card. */
    public int reward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch);
        setTitle(R.string.scratch_card);
        pointsText = findViewById(R.id.points);
        coinsView = findViewById(R.id.coins);
        TextView costText = findViewById(R.id.cost);
        costText.setText(String.valueOf(pointsCost));
        // Points come from local preferences under "user_points", and an empty string is shown as
        // 0.
        String points = PrefsUtil.getPoints(this, "user_points");
        pointsText.setText(points.isEmpty() ? "0" : points);

        // Assumes a signed-in user; getUid throws if getCurrentUser returns null.
        user = FirebaseAuth.getInstance().getCurrentUser();
        DatabaseReference userRef = FirebaseDatabase.getInstance().getReference("Users").child(user.getUid());
        userRef.addValueEventListener(new ScratchScoreListener(this));

        // nextInt(10) yields 0 to 9, so the reward is 1 to 10 coins, drawn once each time the
        // screen is created.
        reward = new Random().nextInt(10) + 1;
        TextView prize = findViewById(R.id.prize);
        prize.setText(String.valueOf(reward));
        View cover = findViewById(R.id.cover);
        cover.setOnClickListener(view -> {
            // Removing the listener first means a second tap cannot pay again, and the
            // single-event read runs only once.
            cover.setOnClickListener(null);
            cover.setVisibility(View.GONE);
            userRef.addListenerForSingleValueEvent(new ScratchCoinsListener(this, reward, userRef));
        });

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_scratch);
        // The dialog cannot be cancelled, so the card stays covered until either pay or watch is
        // chosen.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.pay).setOnClickListener(new ScratchRewardClickListener(this, dialog));
        dialog.findViewById(R.id.watch).setOnClickListener(new ScratchAdClickListener(this, dialog));
        dialog.show();
    }
}
