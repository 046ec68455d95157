/*
 * Shows the contact screen and turns a tap on the mail view into a mailto intent addressed to the
 * feedback_mail string.
 */
package com.norronia.earnmoneyapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Contact screen: shows the contact address; a tap on it opens a mail to it. */
public class Contact extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        findViewById(R.id.contact_mail).setOnClickListener(view ->
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_mail)))));
    }
}
