/*
 * Runs the sign-up screen: onCreate tints the status bar, reads the device's Android ID, looks up
 * the form fields, register button, two image buttons and progress bar, and hands this activity to
 * one click listener per button. Those listeners receive the activity itself, and the form views,
 * auth handle and device id are public fields any holder of it can read. saveUser combines the
 * name field, a given email and the stored device id into a ProfileModel and writes it under the
 * user's uid.
 */
package com.norronia.earnmoneyapp;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.FirebaseDatabase;
import com.norronia.earnmoneyapp.model.ProfileModel;

import app.listeners.RegisterClickListener;
import app.listeners.RegisterFacebookListener;
import app.listeners.OpenGoogleClickListener;

public class RegisterActivity extends AppCompatActivity {

    public FirebaseAuth auth;
    public EditText nameEditText;
    public EditText emailEditText;
    public EditText passwordEditText;
    public EditText confirmPasswordEditText;
    public Button registerButton;
    public ProgressBar progressBar;
    public String androidId;
    public ImageView googleButton, facebookButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // this flag is set before the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.register_bk_color));
        auth = FirebaseAuth.getInstance();
        // The device's Android ID is read once here and later stored in each new profile by
        // saveUser.
        androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        facebookButton = findViewById(R.id.faceBtn);
        googleButton = findViewById(R.id.googleaccount);
        registerButton = findViewById(R.id.cirRegisterButton);
        nameEditText = findViewById(R.id.nameTv);
        emailEditText = findViewById(R.id.emailTv);
        passwordEditText = findViewById(R.id.editTextPassword);
        confirmPasswordEditText = findViewById(R.id.editTextconfirmPassword);
        progressBar = findViewById(R.id.progressBar);

        registerButton.setOnClickListener(new RegisterClickListener(this));
        facebookButton.setOnClickListener(new RegisterFacebookListener(this));
        googleButton.setOnClickListener(new OpenGoogleClickListener(this));
    }

    /**
     * Takes a View so its signature fits the android:onClick layout attribute; it opens the login
     * screen.
     */
    public void onLoginClick(View view) {
        startActivity(new Intent(this, LoginActivity.class));
        // Called right after startActivity so the slide animations apply to that transition and
        // not a later one.
        overridePendingTransition(R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /** Writes the new account's record at Users/<uid>, which every other screen reads. */
    public Task<Void> saveUser(FirebaseUser user, String email) {
        // The name is read from the form at call time while the email is passed in; setValue
        // replaces anything already at Users/<uid>, and the returned Task completes when the write
        // succeeds or fails.
        ProfileModel record = new ProfileModel(nameEditText.getText().toString(), email, androidId, user.getUid());
        return FirebaseDatabase.getInstance().getReference("Users").child(user.getUid()).setValue(record);
    }
}
