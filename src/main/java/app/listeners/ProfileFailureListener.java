/*
 * Handles a failed profile operation. It dismisses the activity's progress dialog so the screen is
 * not left blocked, then shows the exception message in a short toast prefixed with "Error: ".
 */
package app.listeners;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.norronia.earnmoneyapp.ProfileActivity;

import app.util.AppUtils;

public class ProfileFailureListener implements OnFailureListener {
  public final ProfileActivity activity;

  public ProfileFailureListener(ProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(@NonNull Exception e) {
    activity.progressDialog.dismiss();
    Toast.makeText(activity, AppUtils.newStringBuilder("Error: ")
            .append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();
  }
}
