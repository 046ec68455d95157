/*
 * Runs after the delay set by SubmitCodeCallback. It queries all users whose referCode equals the
 * entered code and leaves the reward handling to ReferralRewardListener. It then switches the
 * status view to its finished look.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import com.norronia.earnmoneyapp.R;

public class SubmitCodeRetryTask implements Runnable
{
    public final SubmitCodeCallback callback;

    public SubmitCodeRetryTask(SubmitCodeCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        final SubmitCodeListener listener = callback.listener;

        listener.activity.usersRef
        .orderByChild("referCode")
        .equalTo(callback.code)
        .addListenerForSingleValueEvent(new ReferralRewardListener(listener.activity, listener.dialog, callback.code));

        // These view changes run right after the query is started, not after its answer arrives.
        listener.statusView.setText(listener.activity.getString(R.string.Successfully_Completed));
        callback.listener.progressBar.setVisibility(View.INVISIBLE);
        callback.listener.statusView.setTextColor(Color.WHITE);
        callback.listener.statusView.setTextSize(16f);
    }
}
