// Stand-in for the survey wall SDK (not served): the choices of a single-choice profile question.
package com.wannads.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.survey.profile.ProfileAnswer;

/** One radio button per choice; choice i is sent as the value "i + 1". */
public class AnswerListView extends RadioGroup {

    public AnswerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows {@code labels}, with the choice whose value is {@code selectedValue} checked. */
    public void setAnswers(String[] labels, String selectedValue) {
        removeAllViews();
        for (int i = 0; i < labels.length; i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(generateViewId());
            button.setText(labels[i]);
            button.setTag(new ProfileAnswer(String.valueOf(i + 1)));
            addView(button);
            button.setChecked(String.valueOf(i + 1).equals(selectedValue));
        }
    }

    /** The checked choice, or null when none is. */
    public ProfileAnswer getSelectedAnswer() {
        RadioButton checked = findViewById(getCheckedRadioButtonId());
        return checked == null ? null : (ProfileAnswer) checked.getTag();
    }
}
