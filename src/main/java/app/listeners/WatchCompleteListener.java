/*
 * Completion callback for a WatchActivity write task. On success it shows the
 * Coins_added_successfully toast; on failure it stays silent, so the user gets no message.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.WatchActivity;

public class WatchCompleteListener implements OnCompleteListener<Void> {
    public final WatchActivity activity;

    public WatchCompleteListener(WatchActivity watchActivity) {
        this.activity = watchActivity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Toast.makeText(this.activity, this.activity.getString(R.string.Coins_added_successfully), Toast.LENGTH_SHORT).show();
        }
    }
}
