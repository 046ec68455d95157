/*
 * Completion callback for a survey-related task. It shows the localized success toast only when
 * the task succeeded. A failed task produces no message and no further action, so failure handling
 * must be done elsewhere if it is needed.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.MainActivity;
import com.norronia.earnmoneyapp.R;

public class SurveyCompleteListener implements OnCompleteListener<Void> {


    public final MainActivity activity;

    public SurveyCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {

        if (task.isSuccessful()) {
            Toast.makeText(activity, activity.getString(R.string.Successfully_completed_the_Survey), Toast.LENGTH_SHORT).show();

        }
    }
}
