package app.survey;

import android.view.View;

import com.wannads.sdk.SurveysProfileActivity;

import app.survey.profile.QuestionStep;

/**
 * Used to handle on click listener of the back button
 */
public class ProfileBackListener implements View.OnClickListener {

    public final SurveysProfileActivity activity;

    public ProfileBackListener(SurveysProfileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // MAIL is the first step, so going back from it closes the activity; any other step moves
        // to the previous ordinal.
        if (this.activity.y != QuestionStep.MAIL)
            this.activity.k(QuestionStep.values()[this.activity.y.ordinal() - 1]);
        else
            this.activity.finish();
    }
}
