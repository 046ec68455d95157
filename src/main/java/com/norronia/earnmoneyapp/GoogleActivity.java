/*
 * Drives Google sign-in in three stages. onCreate launches the account picker. onActivityResult
 * turns the chosen account's ID token into a Firebase credential and signs in.
 * SocialSignInListener is given this activity as its completion callback and reports through
 * onComplete once the user record is written. The device's ANDROID_ID is read up front and passed
 * to that listener.
 */
package com.norronia.earnmoneyapp;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import app.listeners.SocialSignInListener;

/**
 * Google sign-up: picks a Google account, signs it in to Firebase, writes its Users/<uid> record
 * on the first sign-in and opens MainActivity.
 */
public class GoogleActivity extends AppCompatActivity implements OnCompleteListener<Void> {

    /**
     * onActivityResult matches this request code to pick out the sign-in result.
     */
    public static final int RC_SIGN_IN = 9001;

    public FirebaseAuth auth;
    public String androidId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        auth = FirebaseAuth.getInstance();
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Only on a fresh start: after the activity is recreated, the picker is already open and
        // its result still arrives here.
        if (savedInstanceState == null) {
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build();
            startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), RC_SIGN_IN);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests are ignored.
        if (requestCode != RC_SIGN_IN) {
            return;
        }
        try {
            // getResult throws ApiException when the picker is cancelled or fails, which lands in
            // the catch and closes the screen.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            // The ID token, requested with the web client id above, becomes a Firebase credential;
            // no access token is passed.
            auth.signInWithCredential(GoogleAuthProvider.getCredential(account.getIdToken(), null))
                    .addOnCompleteListener(this, new SocialSignInListener(this, androidId, this));
        } catch (ApiException e) {
            Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /** The new account's record is written. */
    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Toast.makeText(this, getString(R.string.Account_successfully_created), Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            // getException is non-null for a failed task, which is the only way to reach this
            // branch.
            Toast.makeText(this, "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
