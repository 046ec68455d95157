/*
 * Handles the one-time read of a user's daily-check record and decides whether to grant the daily
 * reward. onDataChange reads the stored "date" string and normalizes today through the same
 * formatter. If today is a later day, it reads the user's profile, writes coins + 10 and spins +
 * 2, stores the current date under "Daily Check" and turns the shared dialog into a success
 * message. If today is not later, or no record exists, the same dialog is reused to show a failure
 * or a warning. The dialog is supplied by the caller, and every path ends by showing or dismissing
 * it.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.MainActivity;
import com.norronia.earnmoneyapp.model.ProfileModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import app.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class DailyCheckListener implements ValueEventListener {

    public final MainActivity activity;
    /**
     * The same formatter parses the stored date and formats today, so its pattern decides how
     * fine-grained the once-per-day comparison is.
     */
    public final SimpleDateFormat dateFormat;
    /**
     * This reference time, supplied by the caller, is only used for the comparison; the date
     * written back is taken fresh at write time.
     */
    public final Date today;
    public final DatabaseReference database;
    /**
     * Each branch below either changes this caller-supplied dialog into a result message or
     * dismisses it.
     */
    public final SweetAlertDialog dialog;

    public DailyCheckListener(MainActivity activity, SimpleDateFormat dateFormat, Date today, DatabaseReference database, SweetAlertDialog dialog) {
        this.activity = activity;
        this.dateFormat = dateFormat;
        this.today = today;
        this.database = database;
        this.dialog = dialog;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // A cancelled read toasts the error and closes the dialog, so the dialog does not stay
        // open with nothing to report.
        Toast.makeText(activity, AppUtils.newBuilder("Error: ").append(databaseError.getMessage()).toString(), Toast.LENGTH_SHORT).show();
        dialog.dismissWithAnimation();
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // A missing record does not grant a reward; it falls through to the "System Busy" warning.
        if (dataSnapshot.exists()) {
            String lastDateText = dataSnapshot.child("date").getValue(String.class);
            Date lastDate;
            try {
                lastDate = dateFormat.parse(lastDateText);
                // Formatting today and parsing it back drops anything the pattern does not carry;
                // with a day-only pattern, 18:30 on a given day becomes midnight of that day and
                // compares equal to a stored date of the same day.
                String todayText = dateFormat.format(today);
                Date todayDate = dateFormat.parse(todayText);
                // Only a strictly later value passes; a stored date equal to today, or after it,
                // goes to the "already rewarded" branch.
                if (todayDate.after(lastDate) && todayDate.compareTo(lastDate) != 0) {
                    // The profile is read once rather than subscribed to, so this callback applies
                    // the reward a single time for each check.
                    database.child("Users").child(activity.currentUser.getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(activity, AppUtils.newBuilder("Error: ").append(databaseError.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            ProfileModel profile = dataSnapshot.getValue(ProfileModel.class);
                            int oldCoins = profile.getCoins();
                            // The rewards are fixed: a profile with 50 coins and 3 spins is
                            // written back as 60 coins and 5 spins.
                            int newCoins = oldCoins + 10;
                            int spins = profile.getSpins();
                            int newSpins = spins + 2;
                            HashMap<String, Object> rewards = new HashMap<>();
                            rewards.put("coins", newCoins);
                            rewards.put("spins", newSpins);
                            // updateChildren replaces only the coins and spins keys and leaves the
                            // other profile fields as they are.
                            database.child("Users").child(activity.currentUser.getUid()).updateChildren(rewards);
                            // This fresh time shadows the field, so the stored date reflects when
                            // the reward was actually written.
                            Date today = Calendar.getInstance().getTime();
                            HashMap<String, Object> date = AppUtils.mapOf("date", dateFormat.format(today));
                            // The success message is shown only after the date write reports
                            // completion.
                            database.child("Daily Check").child(activity.currentUser.getUid()).setValue(date).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> task) {
                                    dialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                    dialog.setTitleText("Success");
                                    dialog.setContentText("Coins added to your account successfully");
                                    SweetAlertDialog.OnSweetClickListener onConfirm = new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog materialDialog) {
                                            materialDialog.dismissWithAnimation();
                                        }
                                    };
                                    // confirm button text and click listener
                                    dialog.setConfirmText("Dismiss");
                                    dialog.setConfirmClickListener(onConfirm);
                                    dialog.show();
                                }
                            });
                        }
                    });
                } else {
                    dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    dialog.setTitleText("Failed");
                    dialog.setContentText("You have already rewarded, come back tomorrow");
                    dialog.setConfirmText("Dismiss");
                    // Passing null removes any confirm listener left over from an earlier use of
                    // this same dialog.
                    dialog.setConfirmClickListener(null);
                    dialog.show();
                }
            } catch (ParseException e) {
                // A stored date that cannot be parsed logs the stack trace and closes the dialog
                // without granting anything.
                e.printStackTrace();
                dialog.dismissWithAnimation();
            }
        } else {
            dialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
            dialog.setTitleText("System Busy");
            dialog.setContentText("System is busy, please try again later!");
            SweetAlertDialog.OnSweetClickListener onConfirm = new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog materialDialog) {
                    materialDialog.dismissWithAnimation();
                }
            };
            dialog.setConfirmText("Dismiss");
            dialog.setConfirmClickListener(onConfirm);
            dialog.show();
        }
    }
}
