/*
 * Opens the feedback dialog from the settings screen. It inflates the feedback layout into an
 * AlertDialog with a transparent background and a custom window animation, and gives the submit
 * text a press animation. After showing the dialog, it wires cancel to close it and submit to send
 * the typed text through FeedbackSendClickListener.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.SettingsActivity;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.Objects;

public final class FeedbackDialogClickListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public FeedbackDialogClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException straight away if no activity was given, before any builder
        // or view is made.
        Objects.requireNonNull(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_feedback, null);
        builder.setView(dialogView);
        EditText feedbackEditText = dialogView.findViewById(
                R.id.edt_feedback);
        TextView submitTextView = dialogView.findViewById(
                R.id.btn_submit);
        TextView cancelTextView = dialogView.findViewById(
                R.id.btn_cancel);
        AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        Objects.requireNonNull(window);
        // The animation style is set on the window attributes before show(), so it already applies
        // when the dialog opens.
        window.getAttributes().windowAnimations = R.style.DialogAnimationTheme;
        PushDownAnim animationHelper = PushDownAnim.setPushDownAnimTo(submitTextView);
        // A press scales the submit text to 89% over 50 ms, and release restores it over 125 ms.
        animationHelper.setScale(PushDownAnim.MODE_SCALE, 0.89F);
        animationHelper.setDurationPush(50L);
        animationHelper.setDurationRelease(125L);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        // The listeners are attached after show(). Both handlers receive the same AlertDialog, so
        // either one can close it.
        cancelTextView.setOnClickListener(new DismissDialogClickListener(
                alertDialog));
        submitTextView.setOnClickListener(new FeedbackSendClickListener(
                feedbackEditText, alertDialog, activity));
    }
}
