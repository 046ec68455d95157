package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.SettingsActivity;

import java.util.Objects;

public final class FeedbackDialogClickListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public FeedbackDialogClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity = activity;
        Objects.requireNonNull(settingsActivity);
        q.b.c.h.a builder = new q.b.c.h.a(settingsActivity);
        View dialogView = LayoutInflater.from(settingsActivity).inflate(R.layout.dialog_feedback, null);
        builder.a.o = dialogView;
        EditText feedbackEditText = dialogView.findViewById(
                R.id.edt_feedback);
        TextView submitTextView = dialogView.findViewById(
                R.id.btn_submit);
        TextView cancelTextView = dialogView.findViewById(
                R.id.btn_cancel);
        q.b.c.h alertDialog = builder.a();
        Window window = alertDialog.getWindow();
        Objects.requireNonNull(window);
        window.getAttributes().windowAnimations = R.style.DialogAnimationTheme;
        r1.m.a.d animationHelper = r1.m.a.d.d(submitTextView);
        animationHelper.b = 0;
        animationHelper.c = 0.89F;
        animationHelper.e = 50L;
        animationHelper.f = 125L;
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        cancelTextView.setOnClickListener(new DismissDialogClickListener(
                alertDialog));
        submitTextView.setOnClickListener(new FeedbackSendClickListener(
                feedbackEditText, alertDialog, settingsActivity));
    }
}
