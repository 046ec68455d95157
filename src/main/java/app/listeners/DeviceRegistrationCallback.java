/*
 * Handles a one-time database read made during registration. If the read finds existing data, the
 * user is told this device is already registered, and nothing else happens. Otherwise a Firebase
 * Auth account is created from the stored email and password, the new user is saved through the
 * activity, and RegisterCompleteListener receives the final outcome of the whole chain.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RegisterActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Objects;

public class DeviceRegistrationCallback implements ValueEventListener {
    public final String email;
    public final String password;
    public final RegisterActivity activity;

    public DeviceRegistrationCallback(RegisterActivity activity, String email, String password) {
        super();
        this.activity = activity;
        this.email = email;
        this.password = password;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // An existing snapshot means the device is already tied to an account, so no account is
        // created.
        if (dataSnapshot.exists()) {
            Toast.makeText(activity, activity.getString(R.string.This_device_is_already_registered_on_another_email_please_login), Toast.LENGTH_SHORT).show();
        } else {
            FirebaseAuth auth = activity.auth;
            Objects.requireNonNull(auth);
            Preconditions.checkNotEmpty(email);
            Preconditions.checkNotEmpty(password);
            // onSuccessTask runs saveUser only after account creation succeeds. A failed creation
            // skips saving, and that failure goes straight to RegisterCompleteListener.
            auth.createUserWithEmailAndPassword(email, password).onSuccessTask(result -> activity.saveUser(result.getUser(), email)).addOnCompleteListener(new RegisterCompleteListener(activity));
        }
    }

    @Override
    public void onCancelled(DatabaseError firebaseError) {

    }

}
