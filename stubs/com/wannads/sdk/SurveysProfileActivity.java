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
 * One question at a time: a text answer in {@code b} (e-mail, postal code, the birth date picked in a
 * dialog) or a choice in {@code o}. {@code c} shows the current error, {@code m} the progress while
 * the answers are sent, {@code p} holds the answers and {@code s} the birth date.
 */
public class SurveysProfileActivity extends AppCompatActivity {

    /** The choices of each step, by ordinal; 0 for a text answer. */
    private static final int[] CHOICES = {0, R.array.surveys_gender_answers, 0, 0,
            R.array.surveys_education_answers, R.array.surveys_employment_answers,
            R.array.surveys_income_answers, R.array.surveys_marital_status_answers};

    public EditText b;
    public TextView c;
    public View m;
    public AnswerListView o;
    public String[] p = new String[QuestionStep.values().length];
    public Date s;
    public QuestionStep y;
    public TextView question;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.surveys_profile);
        question = findViewById(R.id.survey_question);
        b = findViewById(R.id.survey_answer);
        o = findViewById(R.id.survey_choices);
        c = findViewById(R.id.survey_error);
        m = findViewById(R.id.survey_progress);
        findViewById(R.id.survey_next).setOnClickListener(new ProfileSubmitListener(this));
        findViewById(R.id.survey_back).setOnClickListener(new ProfileBackListener(this));
        k(QuestionStep.MAIL);
    }

    /** Shows {@code step} with the answer given to it before, if any. */
    public void k(QuestionStep step) {
        y = step;
        c.setVisibility(View.INVISIBLE);
        question.setText(getResources().getStringArray(R.array.surveys_profile_questions)[step.ordinal()]);
        int choices = CHOICES[step.ordinal()];
        o.setVisibility(choices == 0 ? View.GONE : View.VISIBLE);
        b.setVisibility(choices == 0 ? View.VISIBLE : View.GONE);
        if (choices != 0) {
            o.setAnswers(getResources().getStringArray(choices), p[step.ordinal()]);
            return;
        }
        boolean date = step == QuestionStep.BIRTH_DATE;
        b.setFocusable(!date);
        b.setFocusableInTouchMode(!date);
        b.setOnClickListener(date ? new DatePickerOpenListener(this) : null);
        b.setInputType(InputType.TYPE_CLASS_TEXT
                | (step == QuestionStep.MAIL ? InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS : 0));
        b.setText(date ? (s == null ? "" : DateFormat.getDateInstance().format(s)) : p[step.ordinal()]);
    }
}
