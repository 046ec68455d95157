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

        SettingsActivity activity = this.activity;
        Objects.requireNonNull(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View readBD = LayoutInflater.from(activity).inflate(R.layout.dialog_rating, null);
        builder.setView(readBD);
        RatingBar ratingBar = readBD.findViewById(R.id.rating_bar);
        TextView submit = readBD.findViewById(R.id.btn_submit);
        TextView no = readBD.findViewById(R.id.tv_no);
        {
            PushDownAnim mRise = PushDownAnim.setPushDownAnimTo(submit);
            mRise.setScale(PushDownAnim.MODE_SCALE, 0.89F);
            mRise.setDurationPush(50L);
            mRise.setDurationRelease(125L);
            AlertDialog kloseLD = builder.create();
            kloseLD.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            kloseLD.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTheme;
            kloseLD.show();
            submit.setOnClickListener(new RatingDialogListener(ratingBar, activity, kloseLD));


            no.setOnClickListener(new AlertDismissListener(kloseLD));

        }

    }


    public RatingDialogClickListener(SettingsActivity activity){
        this.activity=activity;
    }
}
