/*
 * Runs the lucky wheel. Two lasting listeners on the user's Users record keep the coin display and
 * profile picture current. The wheel is built from PRIZES with three rotating colors, and an end
 * time saved in pref_time decides whether a cooldown is running. A spin picks the stop angle,
 * starts the cooldown at once, animates, and then opens a dialog whose claim button hands off to
 * LuckySpinClickListener. While cooldown time remains, the spin button shows the countdown
 * instead.
 */
package com.norronia.earnmoneyapp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.norronia.earnmoneyapp.spin.WheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.listeners.DismissDialogListener;
import app.listeners.LuckySpinAdsListener;
import app.listeners.LuckySpinClickListener;
import app.listeners.LuckySpinImageListener;
import app.listeners.SpinCountdownTimer;
import app.model.LabeledCount;

/**
 * The games hub's lucky spin: the wheel stops at a random degree, the prize of the slice at the pointer is
 * claimed into the user's {@code ads} balance with a History Coins entry, and the next spin waits four hours.
 */
public class LuckySpinActivity extends AppCompatActivity {

    /**
     * 4 × 60 × 60 × 1000 = 14,400,000 ms, computed as a long.
     */
    public static final long COOLDOWN_MILLIS = 4 * 60 * 60 * 1000L;
    /** The slices' prizes, drawn clockwise from the wheel's 0° (3 o'clock). */
    public static final String[] PRIZES = {"0", "5", "3", "8", "7", "15", "16", "10", "12", "0", "18", "20"};
    /**
     * Slice i gets COLORS[i % 3], so neighbouring slices cycle through three shades.
     */
    private static final int[] COLORS = {0xFFFFF3E0, 0xFFFFE0B2, 0xFFFFCC80};

    public String placementId = "Rewarded_Android";
    public FirebaseUser currentUser;
    public DatabaseReference usersRef;
    public DatabaseReference databaseRef;
    public TextView coinsText;
    public WheelView wheelView;
    /** Where the last spin stopped: the wheel's rotation, clockwise. */
    public int degree;
    /** What is left of the cooldown; 0 when the wheel may turn. */
    public long timeLeftMillis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_spin);
        setTitle(R.string.Lucky_Spin);
        coinsText = findViewById(R.id.coins);
        wheelView = findViewById(R.id.wheel);

        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        usersRef = FirebaseDatabase.getInstance().getReference("Users");
        databaseRef = usersRef;
        // Requires a signed-in user; both listeners fire again on every change to the record.
        usersRef.child(currentUser.getUid()).addValueEventListener(new LuckySpinAdsListener(this));
        usersRef.child(currentUser.getUid())
                .addValueEventListener(new LuckySpinImageListener(this, findViewById(R.id.profile_image)));

        List<LabeledCount> items = new ArrayList<>();
        for (int i = 0; i < PRIZES.length; i++) {
            LabeledCount item = new LabeledCount();
            item.label = PRIZES[i];
            // The count field carries the slice's color here.
            item.count = COLORS[i % COLORS.length];
            items.add(item);
        }
        wheelView.setData(items);

        // 0 when no cooldown was saved, so the wheel is free; a future end time resumes the
        // countdown after a restart.
        long endTime = getSharedPreferences("pref_time", MODE_PRIVATE).getLong("endTime", 0);
        if (endTime > System.currentTimeMillis()) {
            startCooldown(endTime);
        }
        findViewById(R.id.spin).setOnClickListener(view -> {
            if (timeLeftMillis > 0) {
                showCountdownDialog();
            } else {
                spin();
            }
        });
    }

    /** The prize at the pointer (the top) when the wheel's rotation is {@code degree}° short of a full turn. */
    public String coinsForDegree(int degree) {
        // Adding 270 moves the 0° at 3 o'clock to the pointer at the top, then the angle is
        // divided by 30° per slice, e.g. degree 200: 470 % 360 = 110, 110 / 30 = 3, so the prize
        // is "8".
        return PRIZES[(degree + 270) % 360 / (360 / PRIZES.length)];
    }

    /** Turns the wheel at least four times to a random stop, starts the cooldown and offers the prize. */
    public void spin() {
        // Snaps the wheel back to the last stop's angle within one turn, so each spin starts where
        // the previous one ended.
        wheelView.wheel.setRotation(degree % 360);
        // Between 1440 and 1799 degrees: four full turns plus a random stop from 0 to 359.
        degree = 4 * 360 + new Random().nextInt(360);
        // The cooldown starts before the animation, so leaving during a spin still uses up this
        // turn.
        startCooldown(System.currentTimeMillis() + COOLDOWN_MILLIS);
        wheelView.wheel.animate().rotation(degree).setDuration(3000).setInterpolator(new DecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The result dialog appears only once the animation has finished.
                        showResultDialog();
                    }
                }).start();
    }

    public void startCooldown(long endTime) {
        getSharedPreferences("pref_time", MODE_PRIVATE).edit().putLong("endTime", endTime).apply();
        // The remaining time is recomputed from the saved end time, so after a restart it resumes
        // with the right remainder.
        timeLeftMillis = endTime - System.currentTimeMillis();
        // Ticks every second so that timeLeftMillis stays current for the spin button and the
        // countdown dialog.
        new CountDownTimer(timeLeftMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeftMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                timeLeftMillis = 0;
                // Removing the key makes the next launch read 0, so the wheel starts free.
                getSharedPreferences("pref_time", MODE_PRIVATE).edit().remove("endTime").apply();
            }
        }.start();
    }

    public void showResultDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_spin_result);
        // Back and outside taps do not close it, which leaves the claim button as the only action.
        dialog.setCancelable(false);
        TextView prize = dialog.findViewById(R.id.prize);
        // The wheel turned clockwise by degree, so its complement is passed; e.g. a stop at 1500
        // gives 60, then 300, then (300 + 270) % 360 = 210, and 210 / 30 = 7, so the prize is
        // "10".
        prize.setText(getString(R.string.you_won) + " " + coinsForDegree(360 - (degree % 360)) + " "
                + getString(R.string.coins));
        dialog.findViewById(R.id.claim).setOnClickListener(new LuckySpinClickListener(this, dialog));
        dialog.show();
    }

    public void showCountdownDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_countdown);
        dialog.findViewById(R.id.Okey).setOnClickListener(new DismissDialogListener(this, dialog));
        // A separate timer counts down the dialog's hour, minute and second fields, starting from
        // the current remaining time.
        new SpinCountdownTimer(this, timeLeftMillis, 1000, dialog.findViewById(R.id.hour),
                dialog.findViewById(R.id.mintue), dialog.findViewById(R.id.second), dialog).start();
        dialog.show();
    }
}
