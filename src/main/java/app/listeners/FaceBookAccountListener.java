/*
 * Completion listener for a Void task started from FaceBookActivity. On success it shows a
 * confirmation toast, opens MainActivity and finishes the calling activity; on failure it shows
 * the task's exception message in a toast.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.FaceBookActivity;
import com.norronia.earnmoneyapp.MainActivity;
import com.norronia.earnmoneyapp.R;

import app.support.AppUtils;

public class FaceBookAccountListener implements OnCompleteListener<Void> {

    private final FaceBookActivity activity;

    public FaceBookAccountListener(FaceBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Toast.makeText(activity, activity.getString(R.string.Account_successfully_created), Toast.LENGTH_SHORT).show();
            activity.startActivity(new Intent(activity, MainActivity.class));
            // Finishing removes FaceBookActivity from the back stack, so pressing Back in
            // MainActivity does not return to it.
            activity.finish();
        } else {
            Toast.makeText(activity, AppUtils.newStringBuilder("Error: ")
                    .append(task.getException().getMessage()).toString(), Toast.LENGTH_SHORT).show();
        }
    }

}
