/*
 * Starts referral code entry from the main screen's dialog. An empty entry is rejected with a
 * toast. Otherwise the listener reads the current user's record once and passes the code to
 * SubmitCodeCallback. Its fields are public because the callback and the later retry task reach
 * the activity, status text, progress bar and dialog through this object.
 */
package app.listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.norronia.earnmoneyapp.MainActivity;
import com.norronia.earnmoneyapp.R;

public class SubmitCodeListener implements View.OnClickListener
{
    public final MainActivity activity;
    public final EditText input;
    public final TextView statusView;
    public final ProgressBar progressBar;
    public final Dialog dialog;

    public SubmitCodeListener(MainActivity activity, EditText input, TextView statusView, ProgressBar progressBar, Dialog dialog)
    {
        this.activity = activity;
        this.input = input;
        this.statusView = statusView;
        this.progressBar = progressBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        final var providedCode = input.getText().toString();
        // TextUtils.isEmpty only checks for null or zero length, so a code made of spaces still
        // goes on to the lookup.
        if (TextUtils.isEmpty(providedCode))
        {
            Toast.makeText(activity, activity.getString(R.string.Input_valid_code), Toast.LENGTH_SHORT).show();
            return;
        }
        
        activity.usersRef
        .child(activity.currentUser.getUid())
        .addListenerForSingleValueEvent(new SubmitCodeCallback(this, providedCode));
    }
}
