package app.listeners;

import android.widget.Toast;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.RegisterActivity;

import java.util.Objects;

public class DeviceRegistrationCallback implements r1.f.d.s.q_2 {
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
    public void b(r1.f.d.s.b dataSnapshot) {
        if (dataSnapshot.b()) {
            Toast.makeText(activity, activity.getString(R.string.This_device_is_already_registered_on_another_email_please_login), Toast.LENGTH_SHORT).show();
        } else {
            FirebaseAuth auth = activity.auth;
            Objects.requireNonNull(auth);
            Preconditions.checkNotEmpty(email);
            Preconditions.checkNotEmpty(password);
            auth.e.zzh(auth.a_4, email, password, auth.i, new r1.f.d.p.g0(auth)).addOnCompleteListener(new RegisterCompleteListener(activity, email));
        }
    }

    @Override
    public void a(r1.f.d.s.c firebaseError) {

    }

}
