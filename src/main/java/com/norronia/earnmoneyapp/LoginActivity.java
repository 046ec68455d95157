/*
 * Signs a user in with Firebase e-mail and password. signIn checks both fields locally, shows the
 * progress bar during the network call, and on success replaces this screen with MainActivity. A
 * failure leaves the screen open with the error shown so the user can try again.
 */
package com.norronia.earnmoneyapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Sign-in screen: e-mail and password open MainActivity; the link opens RegisterActivity.
 */
public class LoginActivity extends AppCompatActivity {

    public FirebaseAuth auth;
    public EditText emailEditText;
    public EditText passwordEditText;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        auth = FirebaseAuth.getInstance();
        emailEditText = findViewById(R.id.emailTv);
        passwordEditText = findViewById(R.id.editTextPassword);
        progressBar = findViewById(R.id.progressBar);
        Button loginButton = findViewById(R.id.cirLoginButton);
        TextView registerText = findViewById(R.id.registerTv);
        loginButton.setOnClickListener(v -> signIn());
        registerText.setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
    }

    public void signIn() {
        // Only the e-mail is trimmed; the password is sent exactly as typed, because spaces in it
        // count.
        String email = emailEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString();
        // The checks stop at the first empty field, so only one error shows at a time.
        if (email.isEmpty()) {
            emailEditText.setError("Required");
            return;
        }
        if (password.isEmpty()) {
            passwordEditText.setError("Required");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // The listener is tied to this activity, so it is dropped if the activity stops before the
        // task completes.
        auth.signInWithEmailAndPassword(email, password).addOnCompleteListener(this, task -> {
            // Hidden for both outcomes before the branch.
            progressBar.setVisibility(View.GONE);
            if (task.isSuccessful()) {
                startActivity(new Intent(this, MainActivity.class));
                // finish removes the login screen, so Back from MainActivity does not return here.
                finish();
            } else {
                Toast.makeText(this, "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
