/*
 * Finishes the sign-up write on the register screen. On success it shows a toast, opens
 * MainActivity and finishes the register activity. On failure it shows the exception message.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.MainActivity;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RegisterActivity;

import app.util.AppUtils;

public class RegisterCompleteListener implements OnCompleteListener<Void> {
  public final RegisterActivity activity;

  public RegisterCompleteListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(@NonNull Task<Void> task) {
    if (task.isSuccessful()) {
      Toast.makeText(activity, activity.getString(R.string.Account_successfully_created), Toast.LENGTH_SHORT).show();
      activity.startActivity(new Intent(activity, MainActivity.class));
      // Finishing removes the register screen, so Back from the main screen does not return to it.
      activity.finish();
    } else {
      // The form stays open on failure, so the user can correct it and retry.
      Toast.makeText(activity, AppUtils.newStringBuilder("Error: ")
              .append(task.getException().getMessage()).toString(), Toast.LENGTH_SHORT).show();
    }
    // The progress bar is hidden in both outcomes, after the branch has run.
    activity.progressBar.setVisibility(View.GONE);
  }
}
