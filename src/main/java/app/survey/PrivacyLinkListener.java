package app.survey;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.wannads.sdk.SurveysWelcomeActivity;

/**
 * Used for handling on click listener of the privacy link to open the privacy page
 */
public class PrivacyLinkListener implements View.OnClickListener {

    public final SurveysWelcomeActivity activity;

    public PrivacyLinkListener(SurveysWelcomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // ACTION_VIEW hands the page to whatever app handles web links; startActivity throws
        // ActivityNotFoundException if none does.
        this.activity.startActivity(
                new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://wall.wannads.com/privacy")));
    }
}
