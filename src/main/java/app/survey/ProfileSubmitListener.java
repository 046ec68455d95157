/*
 * Validates the answer to the profile question on screen, stores it and moves to the next
 * question, or after the last question sends all answers to the server. Every step reads and
 * writes state held on the activity: the current step, the text input, the answer list, the birth
 * date set by the date picker and the answers array indexed by step ordinal. When the final step
 * passes, a PanelistSubmitTask posts the answers and SaveResultHandler handles its reply.
 */
package app.survey;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.norronia.earnmoneyapp.R;
import com.wannads.sdk.SurveysProfileActivity;

import app.survey.profile.ProfileAnswer;
import app.survey.profile.QuestionStep;
import app.util.AppUtils;
import app.util.EmailChecker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Used to handle on click listener of the submit button
 */
public class ProfileSubmitListener implements View.OnClickListener {

    /**
     * The activity whose fields this listener reads and changes; its views and answers array must
     * be ready before the first click.
     */
    public final SurveysProfileActivity activity;

    public ProfileSubmitListener(SurveysProfileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The error text is hidden first so that it shows only when this click fails a check; every failure
        // path sets its text and makes it visible again.
        this.activity.errorText.setVisibility(View.INVISIBLE);

        // Set true only by a branch whose check passes; it alone decides whether the screen
        // advances or submits.
        boolean isNextStep = false;
        // the questions are checked by their position in the profile steps
        switch (this.activity.currentStep.ordinal())
        {
            case 0: // e-mail
                if (AppUtils.isEmpty(this.activity.answerInput))
                {
                    // The empty-answer messages form one array indexed by step ordinal, so it
                    // needs an entry for every checked step.
                    this.activity.errorText.setText(
                            this.activity.getResources().getStringArray(R.array
                                    .surveys_profile_question_empty_error)[this.activity.currentStep.ordinal()]);
                    this.activity.errorText.setVisibility(View.VISIBLE);
                }
                else
                {
                    // Text that is not empty still has to pass the e-mail format check before it
                    // is stored.
                    if (!EmailChecker.isValidEmail(this.activity.answerInput.getText().toString()))
                    {
                        this.activity.errorText.setText(R.string.invalid_email_error);
                        this.activity.errorText.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        // Answers are kept by step ordinal; the final submission reads indexes 0
                        // to 7, so the array needs at least eight slots.
                        this.activity.answers[this.activity.currentStep.ordinal()] = this.activity.answerInput.getText().toString();
                        isNextStep = true;
                    }
                }
                break;
            // List questions store the value field of the selected answer, and null means nothing
            // was picked; steps 4 to 7 follow the same pattern.
            case 1:
            {
                ProfileAnswer selectedAnswer = this.activity.answerList.getSelectedAnswer();
                if (selectedAnswer == null)
                {
                    this.activity.errorText.setText(
                            this.activity.getResources().getStringArray(R.array.surveys_profile_question_empty_error)[this.activity.currentStep.ordinal()]);
                    this.activity.errorText.setVisibility(View.VISIBLE);
                }
                else
                {
                    this.activity.answers[this.activity.currentStep.ordinal()] = selectedAnswer.value;
                    isNextStep = true;
                }
                break;
            }
            case 2: // postal code
                if (AppUtils.isEmpty(this.activity.answerInput))
                {
                    this.activity.errorText.setText(
                            this.activity.getResources().getStringArray(R.array.surveys_profile_question_empty_error)[this.activity.currentStep.ordinal()]);
                    this.activity.errorText.setVisibility(View.VISIBLE);
                }
                else
                {
                    // Length is counted on the raw text and must be 3 to 12 characters inclusive;
                    // for example, 2 or 13 characters are rejected and 5 are accepted.
                    if (this.activity.answerInput.getText().toString().length() < 3 ||
                            this.activity.answerInput.getText().toString().length() > 12)
                    {
                        this.activity.errorText.setText(R.string.postal_code_length_error);
                        this.activity.errorText.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        /** regular expression for postal code check **/
                        SharedPreferences prefs = WallSession.getInstance().prefs;
                        // When preferences are available, the pattern comes from the stored key
                        // and defaults to empty; only when prefs is null is the built-in pattern
                        // of letters, digits, underscore, dot and hyphen used.
                        String postalCodeRegex = prefs != null
                                ? prefs.getString("POSTA_CODE_REGEX_PREF_KEY", "")
                                : "^[a-zA-Z0-9_.-]*$";
                        // An empty pattern skips the check, so with no stored pattern any code of
                        // 3 to 12 characters passes; matches needs the whole text to fit, so a
                        // code with a space fails the built-in pattern.
                        if (!TextUtils.isEmpty(postalCodeRegex) && !this.activity.answerInput.getText().toString().matches(postalCodeRegex))
                        {
                            this.activity.errorText.setText(R.string.postal_code_unknown_error);
                            this.activity.errorText.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            this.activity.answers[this.activity.currentStep.ordinal()] = this.activity.answerInput.getText().toString();
                            isNextStep = true;
                        }
                    }
                }
                break;
            case 3: // date of birth
                if (AppUtils.isEmpty(this.activity.answerInput))
                {
                    this.activity.errorText.setText(
                            this.activity.getResources().getStringArray(R.array.surveys_profile_question_empty_error)[this.activity.currentStep.ordinal()]);
                    this.activity.errorText.setVisibility(View.VISIBLE);
                }
                else
                {
                    // the user has to be at least 18 years old
                    boolean isAdult = false;
                    // With no date picked, birthDate is null, isAdult stays false and the under-age
                    // message is shown.
                    Date birthDate = this.activity.birthDate;
                    // The age is worked out as whole years, then months and days as remainders;
                    // only years decides the result.
                    if (birthDate != null)
                    {
                        Calendar birth = Calendar.getInstance();
                        birth.setTimeInMillis(birthDate.getTime());
                        Calendar now = Calendar.getInstance();
                        now.setTimeInMillis(System.currentTimeMillis());
                        // Starts from the plain difference in calendar years and lowers it by one
                        // when this year's birthday has not come yet.
                        int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
                        int currentMonth = now.get(Calendar.MONTH) + 1;
                        int birthMonth = birth.get(Calendar.MONTH) + 1;
                        int months = currentMonth - birthMonth;
                        // When the birth month is still ahead this year, one year is taken off.
                        // For birth month 10 and current month 3, months becomes 12 - 10 + 3 = 5,
                        // or 4 if today's day is before the birth day.
                        if (months < 0)
                        {
                            years--;
                            months = 12 - birthMonth + currentMonth;
                            if (now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))
                                months--;
                        }
                        else if (months == 0 && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))
                        {
                            years--;
                            months = 11;
                        }
                        int days;
                        // Days borrow from the length of the previous month when today's day is
                        // before the birth day.
                        if (now.get(Calendar.DAY_OF_MONTH) > birth.get(Calendar.DAY_OF_MONTH))
                            days = now.get(Calendar.DAY_OF_MONTH) - birth.get(Calendar.DAY_OF_MONTH);
                        else if (now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))
                        {
                            int today = now.get(Calendar.DAY_OF_MONTH);
                            // now is moved back only after years and months are final, so the
                            // shift cannot change them. For example, a 30-day previous month,
                            // birth day 20 and today day 5 give 30 - 20 + 5 = 15 days.
                            now.add(Calendar.MONTH, -1);
                            days = now.getActualMaximum(Calendar.DAY_OF_MONTH) - birth.get(Calendar.DAY_OF_MONTH) + today;
                        }
                        else
                        {
                            days = 0;
                            if (months == 12)
                                years++;
                        }
                        // On the birthday itself months and days are 0 and nothing is decremented,
                        // so someone turning 18 today passes.
                        isAdult = years >= 18;
                    }

                    if (!isAdult)
                    {
                        this.activity.errorText.setText(R.string.under_age_error);
                        this.activity.errorText.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        // Stored as the date in yyyy-MM-dd, formatted in the default time zone and
                        // followed by a fixed time suffix, so the time of day kept by the date
                        // picker is dropped.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        this.activity.answers[this.activity.currentStep.ordinal()] = formatter.format(this.activity.birthDate) + "T23:00:00.000Z";
                        isNextStep = true;
                    }
                }
                break;
            case 4:
            {
                ProfileAnswer selectedAnswer = this.activity.answerList.getSelectedAnswer();
                if (selectedAnswer == null)
                {
                    this.activity.errorText.setText(
                            this.activity.getResources().getStringArray(R.array.surveys_profile_question_empty_error)[this.activity.currentStep.ordinal()]);
                    this.activity.errorText.setVisibility(View.VISIBLE);
                }
                else
                {
                    this.activity.answers[this.activity.currentStep.ordinal()] = selectedAnswer.value;
                    isNextStep = true;
                }
                break;
            }
            case 5:
            {
                ProfileAnswer selectedAnswer = this.activity.answerList.getSelectedAnswer();
                if (selectedAnswer == null)
                {
                    this.activity.errorText.setText(
                            this.activity.getResources().getStringArray(R.array.surveys_profile_question_empty_error)[this.activity.currentStep.ordinal()]);
                    this.activity.errorText.setVisibility(View.VISIBLE);
                }
                else
                {
                    this.activity.answers[this.activity.currentStep.ordinal()] = selectedAnswer.value;
                    isNextStep = true;
                }
                break;
            }
            case 6:
            {
                ProfileAnswer selectedAnswer = this.activity.answerList.getSelectedAnswer();
                if (selectedAnswer == null)
                {
                    this.activity.errorText.setText(
                            this.activity.getResources().getStringArray(R.array.surveys_profile_question_empty_error)[this.activity.currentStep.ordinal()]);
                    this.activity.errorText.setVisibility(View.VISIBLE);
                }
                else
                {
                    this.activity.answers[this.activity.currentStep.ordinal()] = selectedAnswer.value;
                    isNextStep = true;
                }
                break;
            }
            case 7: // marital status, the last question
            {
                ProfileAnswer selectedAnswer = this.activity.answerList.getSelectedAnswer();
                if (selectedAnswer == null)
                {
                    this.activity.errorText.setText(
                            this.activity.getResources().getStringArray(R.array.surveys_profile_question_empty_error)[this.activity.currentStep.ordinal()]);
                    this.activity.errorText.setVisibility(View.VISIBLE);
                }
                else
                {
                    this.activity.answers[this.activity.currentStep.ordinal()] = selectedAnswer.value;
                    isNextStep = true;
                }
                break;
            }
            // Any step ordinal above 7 is accepted without a check.
            default:
                isNextStep = true;
                break;
        }

        if (isNextStep)
        {
            // Advances by ordinal, so every step other than MARITAL_STATUS must have a following
            // constant.
            if (this.activity.currentStep != QuestionStep.MARITAL_STATUS)
                this.activity.showStep(QuestionStep.values()[this.activity.currentStep.ordinal() + 1]);
            else
            {
                // The progress view is made visible here and hidden again by SaveResultHandler when the request
                // returns.
                this.activity.progressView.setVisibility(View.VISIBLE);
                // Credentials are taken from the session singleton at submit time.
                WallSession session = WallSession.getInstance();
                String[] answers = this.activity.answers;
                SaveResultHandler handler = new SaveResultHandler(this.activity);
                Map<String, String> params = new HashMap<>();
                params.put("api_key", session.apiKey);
                params.put("api_secret", session.apiSecret);
                params.put("user_id", session.userId);
                // Each answer is sent under its step ordinal, answers[0] to answers[7], matching
                // the indexes stored above.
                params.put("answers[0]", answers[0]);
                params.put("answers[1]", answers[1]);
                params.put("answers[2]", answers[2]);
                params.put("answers[3]", answers[3]);
                params.put("answers[4]", answers[4]);
                params.put("answers[5]", answers[5]);
                params.put("answers[6]", answers[6]);
                params.put("answers[7]", answers[7]);
                // The request runs on a background thread, and its reply string reaches the
                // handler on the UI thread, where "OK" finishes the screen.
                new PanelistSubmitTask(session, params, handler).execute();
            }
        }
    }
}
