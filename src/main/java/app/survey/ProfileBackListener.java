/*
 * Steps the profile questionnaire back one question, or closes the screen from the MAIL step.
 */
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
        // The previous step is chosen by ordinal, so every step other than MAIL needs an ordinal
        // of at least 1.
        if (this.activity.currentStep != QuestionStep.MAIL)
            this.activity.showStep(QuestionStep.values()[this.activity.currentStep.ordinal() - 1]);
        else
            this.activity.finish();
    }
}
