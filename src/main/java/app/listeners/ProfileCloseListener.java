/*
 * Runs when a profile task completes, whether it succeeded or failed. It hides the activity's
 * updateButton and dismisses its progressDialog, so both must be initialised before the task
 * finishes.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.ProfileActivity;

public class ProfileCloseListener implements OnCompleteListener<Void> {


    public final ProfileActivity activity;

    public ProfileCloseListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        activity.updateButton.setVisibility(View.GONE);
        activity.progressDialog.dismiss();
    }
}
