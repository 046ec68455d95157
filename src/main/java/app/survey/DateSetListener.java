/*
 * Receives the date chosen in the picker dialog, stores it on the profile activity as the birth
 * date and shows it in the answer field, where the submit check later reads it.
 */
package app.survey;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.wannads.sdk.SurveysProfileActivity;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * Used date set listener for date picker dialog to set the user date of birth
 */
public class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final SurveysProfileActivity activity;

    public DateSetListener(SurveysProfileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view1, int year, int monthOfYear,
                          int dayOfMonth)
    {
        // Only year, month and day are set, so the stored date keeps the current time of day; the
        // month is zero-based in both the picker and Calendar.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, monthOfYear);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        this.activity.birthDate = cal.getTime();

        this.activity.answerInput.setText(DateFormat.getDateInstance().format(this.activity.birthDate));
    }
}
