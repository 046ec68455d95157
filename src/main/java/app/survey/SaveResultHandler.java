/*
 * Handles the server's reply to the profile submission. An exact "OK" closes the profile screen
 * with a success result and marks the user registered; anything else shows an error dialog and
 * leaves the screen open for another try.
 */
package app.survey;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.norronia.earnmoneyapp.R;
import com.wannads.sdk.SurveysProfileActivity;

import app.survey.callback.ResultCallback;

/**
 * Used for handling save result callback
 */
public class SaveResultHandler implements ResultCallback {

    public final SurveysProfileActivity activity;

    public SaveResultHandler(SurveysProfileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result)
    {
        // The cast expects the String that PanelistSubmitTask delivers; TextUtils.equals also
        // treats a null reply as not OK.
        String resultStr = (String)result;
        this.activity.progressView.setVisibility(View.GONE);
        if (TextUtils.equals("OK", resultStr))
        {
            this.activity.setResult(Activity.RESULT_OK, new Intent());
            // This is the same flag that WelcomeStartListener reads and UserCheckTask sets.
            WallSession.getInstance().prefs.edit().putBoolean("WANNADS_USER_REGISTERED_PREF", true).apply();
            this.activity.finish();
        }
        else
        {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.activity);
            dialogBuilder.setMessage(R.string.survey_profile_save_error);
            dialogBuilder.create().show();
        }
    }
}
