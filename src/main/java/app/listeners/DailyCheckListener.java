package app.listeners;

import android.widget.Button;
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
    public final SimpleDateFormat dateFormat;
    public final Date today;
    public final DatabaseReference database;
    public final q1.a.a.e dialog;

    public DailyCheckListener(MainActivity activity, SimpleDateFormat dateFormat, Date today, DatabaseReference database, q1.a.a.e dialog) {
        this.activity = activity;
        this.dateFormat = dateFormat;
        this.today = today;
        this.database = database;
        this.dialog = dialog;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        Toast.makeText(activity, AppUtils.newBuilder("Error: ").append(databaseError.getMessage()).toString(), Toast.LENGTH_SHORT).show();
        dialog.d(false);
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            String lastDateText = dataSnapshot.child("date").getValue(String.class);
            Date lastDate;
            try {
                lastDate = dateFormat.parse(lastDateText);
                String todayText = dateFormat.format(today);
                Date todayDate = dateFormat.parse(todayText);
                if (todayDate.after(lastDate) && todayDate.compareTo(lastDate) != 0) {
                    database.child("Users").child(activity.currentUser.getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            Toast.makeText(activity, AppUtils.newBuilder("Error: ").append(databaseError.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            ProfileModel profile = dataSnapshot.getValue(ProfileModel.class);
                            int oldCoins = profile.getCoins();
                            int newCoins = oldCoins + 10;
                            int spins = profile.getSpins();
                            int newSpins = spins + 2;
                            HashMap<String, Object> coins = new HashMap<>();
                            coins.put("coins", newCoins);
                            coins.put("spins", newSpins);
                            database.child("Users").child(activity.currentUser.getUid()).updateChildren(coins);
                            Date today = Calendar.getInstance().getTime();
                            HashMap<String, Object> date = AppUtils.mapOf("date", dateFormat.format(today));
                            database.child("Daily Check").child(activity.currentUser.getUid()).setValue(date).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> task) {
                                    dialog.c(2, false);
                                    dialog.h("Success");
                                    dialog.g("Coins added to your account successfully");
                                    q1.a.a.e dialog_ = dialog;
                                    q1.a.a.e.c onConfirm = new q1.a.a.e.c() {
                                        @Override
                                        public void a(q1.a.a.e materialDialog) {
                                            materialDialog.d(false);
                                        }
                                    };
                                    // confirm button text and click listener
                                    dialog_.t = "Dismiss";
                                    Button confirmButton = dialog_.G;
                                    if (confirmButton != null) {
                                        confirmButton.setText("Dismiss");
                                    }
                                    dialog_.R = onConfirm;
                                    dialog_.show();
                                }
                            });
                        }
                    });
                } else {
                    dialog.c(1, false);
                    dialog.h("Failed");
                    dialog.g("You have already rewarded, come back tomorrow");
                    q1.a.a.e dialog_ = dialog;
                    dialog_.t = "Dismiss";
                    Button confirmButton = dialog_.G;
                    if (confirmButton != null) {
                        confirmButton.setText("Dismiss");
                    }
                    dialog_.R = null;
                    dialog.show();
                }
            } catch (ParseException e) {
                e.printStackTrace();
                dialog.d(false);
            }
        } else {
            dialog.c(3, false);
            dialog.h("System Busy");
            dialog.g("System is busy, please try again later!");
            q1.a.a.e dialog_ = dialog;
            q1.a.a.e.c onConfirm = new q1.a.a.e.c() {
                @Override
                public void a(q1.a.a.e materialDialog) {
                    materialDialog.d(false);
                }
            };
            dialog_.t = "Dismiss";
            Button confirmButton = dialog_.G;
            if (confirmButton != null) {
                confirmButton.setText("Dismiss");
            }
            dialog_.R = onConfirm;
            dialog.show();
        }
    }
}
