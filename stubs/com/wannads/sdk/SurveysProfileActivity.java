// Stand-in for the survey wall SDK (not served): the profile wizard's screen; app.survey checks and sends the answers.
package com.wannads.sdk;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norronia.earnmoneyapp.R;

import java.text.DateFormat;
import java.util.Date;

import app.survey.DatePickerOpenListener;
import app.survey.ProfileBackListener;
import app.survey.ProfileSubmitListener;
import app.survey.profile.QuestionStep;

/**
 * One question at a time: a text answer (e-mail, postal code, the birth date picked in a dialog) or a
 * choice; the progress view shows while the answers are sent.
 */
public class SurveysProfileActivity extends AppCompatActivity {

    /** The choices of each step, by ordinal; 0 for a text answer. */
    private static final int[] CHOICES = {0, R.array.surveys_gender_answers, 0, 0,
            R.array.surveys_education_answers, R.array.surveys_employment_answers,
            R.array.surveys_income_answers, R.array.surveys_marital_status_answers};

    public EditText answerInput;
    public TextView errorText;
    public View progressView;
    public AnswerListView answerList;
    public String[] answers = new String[QuestionStep.values().length];
    public Date birthDate;
    public QuestionStep currentStep;
    public TextView question;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.surveys_profile);
        question = findViewById(R.id.survey_question);
        answerInput = findViewById(R.id.survey_answer);
        answerList = findViewById(R.id.survey_choices);
        errorText = findViewById(R.id.survey_error);
        progressView = findViewById(R.id.survey_progress);
        findViewById(R.id.survey_next).setOnClickListener(new ProfileSubmitListener(this));
        findViewById(R.id.survey_back).setOnClickListener(new ProfileBackListener(this));
        showStep(QuestionStep.MAIL);
    }

    /** Shows {@code step} with the answer given to it before, if any. */
    public void showStep(QuestionStep step) {
        currentStep = step;
        errorText.setVisibility(View.INVISIBLE);
        question.setText(getResources().getStringArray(R.array.surveys_profile_questions)[step.ordinal()]);
        int choices = CHOICES[step.ordinal()];
        answerList.setVisibility(choices == 0 ? View.GONE : View.VISIBLE);
        answerInput.setVisibility(choices == 0 ? View.VISIBLE : View.GONE);
        if (choices != 0) {
            answerList.setAnswers(getResources().getStringArray(choices), answers[step.ordinal()]);
            return;
        }
        boolean date = step == QuestionStep.BIRTH_DATE;
        answerInput.setFocusable(!date);
        answerInput.setFocusableInTouchMode(!date);
        answerInput.setOnClickListener(date ? new DatePickerOpenListener(this) : null);
        answerInput.setInputType(InputType.TYPE_CLASS_TEXT
                | (step == QuestionStep.MAIL ? InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS : 0));
        answerInput.setText(date ? (birthDate == null ? "" : DateFormat.getDateInstance().format(birthDate)) : answers[step.ordinal()]);
    }
}
