/*
 * Ends a third-party sign-in in two asynchronous steps. When the auth task completes, the listener
 * reads the Users/<uid> record once, and that result decides between opening the main screen and
 * creating the record. One object serves both callbacks, so the user saved in the first step is
 * available in the second. Any failure shows a toast and closes the screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norronia.earnmoneyapp.MainActivity;
import com.norronia.earnmoneyapp.model.ProfileModel;


/**
 * Ends a Facebook or Google sign-in: a first sign-in writes the Users/<uid> record that sign-up
 * writes and hands on to completion; an account that has its record opens MainActivity.
 */
public class SocialSignInListener implements OnCompleteListener<AuthResult>, ValueEventListener {

    public final Activity activity;
    public final String androidId;
    public final OnCompleteListener<Void> completion;
    /**
     * Set only after a successful sign-in and before the record read is registered, so it is
     * present when onDataChange runs.
     */
    public FirebaseUser user;

    public SocialSignInListener(Activity activity, String androidId, OnCompleteListener<Void> completion) {
        this.activity = activity;
        this.androidId = androidId;
        this.completion = completion;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (!task.isSuccessful()) {
            Toast.makeText(activity, "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }
        user = task.getResult().getUser();
        FirebaseDatabase.getInstance().getReference().child("Users").child(user.getUid())
                .addListenerForSingleValueEvent(this);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists()) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
            return;
        }
        // A missing record means a first sign-in. The new record takes the name, email and uid
        // from the provider account plus the device id given at construction. The write's outcome
        // goes to the caller's completion instead of opening a screen here.
        ProfileModel record = new ProfileModel(user.getDisplayName(), user.getEmail(), androidId, user.getUid());
        FirebaseDatabase.getInstance().getReference().child("Users").child(user.getUid())
                .setValue(record).addOnCompleteListener(completion);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(activity, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
