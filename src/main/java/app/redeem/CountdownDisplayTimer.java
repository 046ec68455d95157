/*
 * Drives the countdown dialog shown while a spin is cooling down. Each tick turns the owning
 * fragment's remaining time into zero-padded hour, minute and second fields. When the run ends, it
 * clears the "btn" flag in the "pref_time" preferences and closes the dialog.
 */
package app.redeem;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.widget.TextView;

public class CountdownDisplayTimer extends CountDownTimer {
    public final LuckySpinFragment fragment;
    public final TextView hourText;
    public final TextView minuteText;
    public final TextView secondText;
    public final Dialog dialog;

    public CountdownDisplayTimer(LuckySpinFragment fragment, long millisInFuture, long countDownInterval, TextView hourText, TextView minuteText, TextView secondText, Dialog dialog) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.secondText = secondText;
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        // Runs once the full duration given to the constructor has elapsed; getLifecycleActivity()
        // returns null if the fragment has been detached by then.
        SharedPreferences.Editor editor = fragment.getLifecycleActivity().getSharedPreferences("pref_time", Context.MODE_PRIVATE).edit();
        editor.putBoolean("btn", false);
        editor.apply();
        dialog.dismiss();
    }

    @Override
    public void onTick(long timerMillisLeft) {
        // Shows the fragment's remaining spin cooldown
        long millisUntilFinished = fragment.millisLeft;
        // Example: 5,025,000 ms is 5025 s, giving 45 seconds, 83 % 60 = 23 minutes and 1 hour,
        // shown as 01:23:45; hours wrap at 24.
        int seconds = (int) (millisUntilFinished / 1000) % 60;
        int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
        int hours = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
        hourText.setText(String.format("%02d", hours));
        minuteText.setText(String.format("%02d", minutes));
        secondText.setText(String.format("%02d", seconds));
    }
}
