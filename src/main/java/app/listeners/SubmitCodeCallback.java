/*
 * Second step of referral code entry. It reads the current user's record once and rejects the code
 * if it matches the user's own referCode. Otherwise it shows a waiting state and, after three
 * seconds, hands off to SubmitCodeRetryTask. It reaches the activity and views through the
 * SubmitCodeListener that created it.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.norronia.earnmoneyapp.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class SubmitCodeCallback implements ValueEventListener
{
    public final SubmitCodeListener listener;
    public final String code;

    public SubmitCodeCallback(SubmitCodeListener listener, String code)
    {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void onCancelled(DatabaseError databaseError)
    {
        Toast.makeText(listener.activity, new StringBuilder("Error: ").append(databaseError.getMessage()).toString(), Toast.LENGTH_SHORT).show();
        // A cancelled read closes the whole activity, not just the dialog.
        listener.activity.finish();
    }

    @Override
    public void onDataChange(DataSnapshot snapshot)
    {
        // A user without a referCode gives null, which never equals the non-empty entered code, so
        // the flow continues.
        final String referCode = snapshot.child("referCode").getValue(String.class);
        if (code.equals(referCode))
        {
            Toast.makeText(listener.activity, listener.activity.getString(R.string.You_cannot_input_your_own_code), Toast.LENGTH_SHORT).show();
            return;
        }

        listener.statusView.setText(listener.activity.getString(R.string.Please_wait));
        listener.progressBar.setVisibility(View.VISIBLE);

        // Posts to the main looper with a 3000 ms delay, so the next step runs on the UI thread
        // where it can change views.
        new Handler(Looper.getMainLooper())
        .postDelayed(new SubmitCodeRetryTask(this), 3000);
    }
}
