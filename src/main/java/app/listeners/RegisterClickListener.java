/*
 * Validates the registration form on a tap. When every field passes, it queries Users once for a
 * record whose deviceID equals this device's androidId. DeviceRegistrationCallback receives the
 * query result along with the email and password.
 */
package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.RegisterActivity;
import com.google.firebase.database.FirebaseDatabase;

public class RegisterClickListener implements View.OnClickListener {
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        final String username = activity.nameEditText.getText().toString();
        final String email = activity.emailEditText.getText().toString();
        final String password = activity.passwordEditText.getText().toString();
        final String confirmPassword = activity.confirmPasswordEditText.getText().toString();

        // The checks run in form order and stop at the first failure, so only one field shows an
        // error at a time.
        if (username.isEmpty()) {
            activity.nameEditText.setError("Required");
            return;
        }
        if (email.isEmpty()) {
            activity.emailEditText.setError("Required");
            return;
        }
        if (password.isEmpty()) {
            activity.passwordEditText.setError("Required");
            return;
        }

        // An empty confirmation, or one that differs from the password, is flagged on the
        // confirmation field. For example, "abc" against "abd" fails here.
        if (confirmPassword.isEmpty() || !password.equals(confirmPassword)) {
            activity.confirmPasswordEditText.setError("Invalid Password");
            return;
        }

        // A single-value listener reads the query result once instead of staying attached to later
        // changes.
        FirebaseDatabase.getInstance().getReference().child("Users").orderByChild("deviceID").equalTo(activity.androidId)
                .addListenerForSingleValueEvent(new DeviceRegistrationCallback(activity, email, password));
    }
}
