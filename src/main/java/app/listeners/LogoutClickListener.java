/*
 * Signs the user out and replaces the profile screen with the login screen when the attached
 * button is clicked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.LoginActivity;
import com.norronia.earnmoneyapp.ProfileActivity;

public class LogoutClickListener implements View.OnClickListener {

    public final ProfileActivity activity;

    public LogoutClickListener(ProfileActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.auth.signOut();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        // Finishing the profile screen removes it from the back stack, so pressing Back on the
        // login screen cannot return to it.
        activity.finish();
    }
}
