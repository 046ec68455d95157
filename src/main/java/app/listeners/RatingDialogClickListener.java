/*
 * Each click builds and shows a new rating dialog over SettingsActivity from the dialog_rating
 * layout. Its submit button goes to RatingDialogListener, which gets the RatingBar, the activity
 * and the dialog, and its "no" button goes to AlertDismissListener with the dialog. Nothing is
 * kept between clicks.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.SettingsActivity;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.util.Objects;

public final class RatingDialogClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    @Override
    public final void onClick(View view) {

        // Throws a NullPointerException before any dialog work if the listener was built with a
        // null activity.
        Objects.requireNonNull(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_rating, null);
        builder.setView(dialogView);
        RatingBar ratingBar = dialogView.findViewById(R.id.rating_bar);
        TextView submit = dialogView.findViewById(R.id.btn_submit);
        TextView no = dialogView.findViewById(R.id.tv_no);
        {
            PushDownAnim pushDownAnim = PushDownAnim.setPushDownAnimTo(submit);
            // Submit shrinks to 89% of its size, taking 50 ms to press and 125 ms to spring back;
            // the "no" button gets no such effect.
            pushDownAnim.setScale(PushDownAnim.MODE_SCALE, 0.89F);
            pushDownAnim.setDurationPush(50L);
            pushDownAnim.setDurationRelease(125L);
            AlertDialog ratingDialog = builder.create();
            // A transparent window background means only the inflated layout's own shape is drawn.
            ratingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            ratingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTheme;
            ratingDialog.show();
            submit.setOnClickListener(new RatingDialogListener(ratingBar, activity, ratingDialog));


            no.setOnClickListener(new AlertDismissListener(ratingDialog));

        }

    }


    public RatingDialogClickListener(SettingsActivity activity){
        this.activity=activity;
    }
}
