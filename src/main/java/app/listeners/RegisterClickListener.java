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
        final String getUsername = activity.nameEditText.getText().toString();
        final String getEmail = activity.emailEditText.getText().toString();
        final String getPassword = activity.passwordEditText.getText().toString();
        final String cPassword = activity.confirmPasswordEditText.getText().toString();

        if (getUsername.isEmpty()) {
            activity.nameEditText.setError("Required");
            return;
        }
        if (getEmail.isEmpty()) {
            activity.emailEditText.setError("Required");
            return;
        }
        if (getPassword.isEmpty()) {
            activity.passwordEditText.setError("Required");
            return;
        }

        if (cPassword.isEmpty() || !getPassword.equals(cPassword)) {
            activity.confirmPasswordEditText.setError("Invalid Password");
            return;
        }

        FirebaseDatabase.getInstance().getReference().child("Users").orderByChild("deviceID").equalTo(activity.androidId)
                .addListenerForSingleValueEvent(new DeviceRegistrationCallback(activity, getEmail, getPassword));
    }
}
