// Stand-in for the Facebook login SDK's login screen (not served, no real service): it offers one local account
// built from the device (ANDROID_ID) and returns it to the app, or a cancel.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.login.LoginClient;

import org.json.JSONException;
import org.json.JSONObject;

/** Continue is {@code android.R.id.button1}, Cancel {@code android.R.id.button2}. */
public class FacebookActivity extends Activity {

    public static final String RESULT_KEY = "com.facebook.LoginFragment:Result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginClient.Request request = getIntent().getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String name = "Facebook user";
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        TextView title = new TextView(this);
        title.setText("Log in with Facebook (local account of this device)");
        layout.addView(title);
        Button accept = new Button(this);
        accept.setId(android.R.id.button1);
        accept.setText("Continue as " + name);
        accept.setOnClickListener(v -> finishWith(request, deviceId, name));
        layout.addView(accept);
        Button cancel = new Button(this);
        cancel.setId(android.R.id.button2);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> finish());
        layout.addView(cancel);
        setContentView(layout);
        setResult(RESULT_CANCELED);
    }

    /** The token is the account's profile as JSON text: what the Firebase stand-in reads back. */
    private void finishWith(LoginClient.Request request, String deviceId, String name) {
        JSONObject profile = new JSONObject();
        try {
            profile.put("sub", deviceId);
            profile.put("name", name);
            if (request.getPermissions().contains("email")) {
                // The address is made from the device id here; a real Facebook token is opaque and
                // carries no e-mail address.
                profile.put("email", deviceId + "@facebook.local");
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        Bundle result = new Bundle();
        result.putString("token", profile.toString());
        setResult(RESULT_OK, new Intent().putExtra(RESULT_KEY, result));
        finish();
    }
}
