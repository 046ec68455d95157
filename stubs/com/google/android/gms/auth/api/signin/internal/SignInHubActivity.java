// Stand-in for Google Sign-In's account chooser (play-services-auth, not served, no real service): the account is
// built from the e-mail address the user types.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/** E-mail field {@code android.R.id.edit}; Sign in {@code android.R.id.button1}, Cancel {@code android.R.id.button2}. */
public class SignInHubActivity extends Activity {

    public static final String EXTRA_SERVER_CLIENT_ID = "server_client_id";
    public static final String EXTRA_REQUEST_EMAIL = "request_email";
    public static final String EXTRA_ID_TOKEN = "id_token";

    private EditText emailField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        TextView title = new TextView(this);
        title.setText("Sign in with Google (local account)");
        layout.addView(title);
        emailField = new EditText(this);
        emailField.setId(android.R.id.edit);
        emailField.setHint("E-mail");
        emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        layout.addView(emailField);
        Button signIn = new Button(this);
        signIn.setId(android.R.id.button1);
        signIn.setText("Sign in");
        signIn.setOnClickListener(v -> signIn());
        layout.addView(signIn);
        Button cancel = new Button(this);
        cancel.setId(android.R.id.button2);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> finish());
        layout.addView(cancel);
        setContentView(layout);
        setResult(RESULT_CANCELED);
    }

    /** The ID token is the account's profile as JSON text: what the Firebase stand-in reads back. */
    private void signIn() {
        String email = emailField.getText().toString().trim().toLowerCase(Locale.ROOT);
        int at = email.indexOf('@');
        if (at < 1 || at == email.length() - 1) {
            emailField.setError("Enter an e-mail address");
            return;
        }
        JSONObject profile = new JSONObject();
        try {
            // sub is the e-mail address itself here; in a real Google ID token, which is a signed
            // JWT, sub is the account's stable numeric id.
            profile.put("sub", email);
            profile.put("name", email.substring(0, at));
            if (getIntent().getBooleanExtra(EXTRA_REQUEST_EMAIL, false)) {
                profile.put("email", email);
            }
            profile.put("aud", getIntent().getStringExtra(EXTRA_SERVER_CLIENT_ID));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // A token is returned even when requestIdToken was not called, then without aud, because
        // org.json drops a key put with null; real Sign-In gives a null ID token in that case.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ID_TOKEN, profile.toString()));
        finish();
    }
}
