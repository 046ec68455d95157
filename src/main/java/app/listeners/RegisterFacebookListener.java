/*
 * Opens FaceBookActivity from the register screen. The flag set here starts it without the usual
 * transition animation.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.FaceBookActivity;
import com.norronia.earnmoneyapp.RegisterActivity;

public class RegisterFacebookListener implements View.OnClickListener {

    public final RegisterActivity activity;

    public RegisterFacebookListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, FaceBookActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
    }
}
