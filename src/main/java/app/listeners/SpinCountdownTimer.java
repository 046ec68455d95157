/*
 * Drives the countdown shown in a dialog on the lucky spin screen. Each tick rewrites the hours,
 * minutes and seconds views from the remaining time. When the countdown ends, false is stored
 * under the btn key in the pref_time preferences and the dialog is closed. The duration and tick
 * interval come from the caller.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.norronia.earnmoneyapp.LuckySpinActivity;

public class SpinCountdownTimer extends CountDownTimer {
    public final LuckySpinActivity activity;
    public final TextView hoursView;
    public final TextView minutesView;
    public final TextView secondsView;
    public final Dialog dialog;


    public SpinCountdownTimer(LuckySpinActivity activity, long millisInFuture, long countDownInterval, TextView hoursView, TextView minutesView, TextView secondsView, Dialog dialog) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.hoursView = hoursView;
        this.minutesView = minutesView;
        this.secondsView = secondsView;
        this.dialog = dialog;

    }


    @Override
    public void onFinish() {
        SharedPreferences preferences = activity.getSharedPreferences("pref_time", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("btn", false);
        // apply writes to disk asynchronously, so the dialog is dismissed without waiting for the
        // save.
        editor.apply();

        dialog.dismiss();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 3,723,000 ms left gives 3 seconds, 2 minutes and 1 hour, shown as 01, 02 and
        // 03. Hours wrap at 24, so 25 hours left would show 01.
        long seconds = (int) (millisUntilFinished / 1000) % 60;
        long minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
        long hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);


        // %02d pads single digits, so each field always shows two characters.
        hoursView.setText(String.format("%02d", hours));
        minutesView.setText(String.format("%02d", minutes));
        secondsView.setText(String.format("%02d", seconds));
    }
}
