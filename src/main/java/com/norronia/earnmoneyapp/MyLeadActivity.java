/*
 * Loads an offerwall page in a WebView that has JavaScript and DOM storage turned on. A nested
 * client passes key events to the WebView.
 */
package com.norronia.earnmoneyapp;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class MyLeadActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_lead);

        webView = findViewById(R.id.mylead);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // This turns on localStorage and sessionStorage for the loaded page.
        webSettings.setDomStorageEnabled(true);

        webView.setWebViewClient(new MyLeadWebViewClient());
        String url = "https://mobilerewards.pl/iframe/YOUR_OFFERWALL_ID?";

        webView.loadUrl(url);
    }

    public class MyLeadWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            // Returning false means the WebView handles every key event itself.
            return false;
        }
    }


}
