package app.survey;

import android.app.DatePickerDialog;
import android.view.View;

import com.wannads.sdk.SurveysProfileActivity;

import java.util.Calendar;

/**
 * Used to handle onClick listener of the edittext for age question when the date picker is opening
 */
public class DatePickerOpenListener implements View.OnClickListener {

    public final SurveysProfileActivity activity;

    public DatePickerOpenListener(SurveysProfileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        //to open date picker if date of birth edittext is clicked
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the date picked before, or on today when none is set yet.
        if (this.activity.birthDate != null)
            calendar.setTimeInMillis(this.activity.birthDate.getTime());
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DateSetListener(this.activity), mYear, mMonth, mDay);

        // Future dates cannot be picked; the latest date allowed is the moment the dialog opens.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }
}
