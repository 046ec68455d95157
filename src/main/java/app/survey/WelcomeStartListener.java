/*
 * Sends the user from the welcome screen to the offer wall when already registered, and otherwise
 * to the profile questionnaire for a result.
 */
package app.survey;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.wannads.sdk.SurveysOfferWallActivity;
import com.wannads.sdk.SurveysProfileActivity;
import com.wannads.sdk.SurveysWelcomeActivity;

/**
 * Used for handling on click listener of the start button
 */
public class WelcomeStartListener implements View.OnClickListener {

    public final SurveysWelcomeActivity activity;

    public WelcomeStartListener(SurveysWelcomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        SharedPreferences prefs = WallSession.getInstance().prefs;
        // Null preferences count as not registered, so the profile screen opens.
        if (prefs != null && prefs.getBoolean("WANNADS_USER_REGISTERED_PREF", false))
        {
            // The welcome screen is finished before the offer wall starts, so back does not return
            // to it.
            this.activity.finish();
            Intent i = new Intent(this.activity, SurveysOfferWallActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(i);
        }
        else
        {
            Intent i = new Intent(this.activity, SurveysProfileActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 100 identifies the profile result, which SaveResultHandler sets to
            // RESULT_OK on success.
            this.activity.startActivityForResult(i, 100);
        }
    }
}
