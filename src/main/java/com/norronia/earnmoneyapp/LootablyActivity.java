/*
 * Opens an offerwall page in a JavaScript-enabled WebView, with the signed-in user's uid passed as
 * the sid query parameter. Links with network schemes load inside the WebView, and other schemes
 * are handed to an external app where possible.
 */
package com.norronia.earnmoneyapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import androidx.appcompat.app.AppCompatActivity;

public class LootablyActivity extends AppCompatActivity {

    public FirebaseUser user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        user = auth.getCurrentUser();
        setContentView(R.layout.activity_lootably);

        // The uid is appended unencoded as the last query parameter, so user.getUid must be
        // non-null here.
        String offerwallUrl = "https://wall.lootably.com/?placementID=YOUR_PLACEMENT_ID&sid=" + user.getUid();
        WebView webView = findViewById(R.id.Lootably);

        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For http and https URLs, returning false lets the WebView load the page itself.
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                }

                // Non-web schemes are handed to an external app
                try {
                    // If no app can handle the URI, startActivity throws; the catch then falls
                    // through to return false, which leaves the URL to the WebView.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } catch (Exception ignored) {
                }
                return false;
            }
        });

        webView.loadUrl(offerwallUrl);
    }
}
