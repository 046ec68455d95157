/*
 * Opens MyLeadActivity when the attached view is tapped, using the stored MainActivity both as the
 * intent's context and as the activity that starts it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.MainActivity;
import com.norronia.earnmoneyapp.MyLeadActivity;

public class MyLeadClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MyLeadClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MyLeadActivity.class));
    }
}
