// Stand-in for the survey wall SDK (not served): its first screen, with the start button and the privacy link.
package com.wannads.sdk;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norronia.earnmoneyapp.R;

import app.survey.ExternalIpTask;
import app.survey.PrivacyLinkListener;
import app.survey.UserCheckTask;
import app.survey.WallSession;
import app.survey.WelcomeStartListener;

/**
 * Opened with the signed-in user's id in {@link #EXTRA_USER_ID}. It starts the wall's session, checks
 * whether the user's profile is saved already and looks up the address the wall sees.
 */
public class SurveysWelcomeActivity extends AppCompatActivity {

    public static final String EXTRA_USER_ID = "user_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.surveys_welcome);
        WallSession session = WallSession.init(this, getIntent().getStringExtra(EXTRA_USER_ID));
        new UserCheckTask(session).execute();
        new ExternalIpTask(session).execute();
        findViewById(R.id.survey_start).setOnClickListener(new WelcomeStartListener(this));
        findViewById(R.id.survey_privacy).setOnClickListener(new PrivacyLinkListener(this));
    }

    /** A saved profile (request 100) leads on to the wall. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish();
            startActivity(new Intent(this, SurveysOfferWallActivity.class));
        }
    }
}
