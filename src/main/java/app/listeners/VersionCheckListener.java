/*
 * Decides where the splash screen goes once the version value arrives from the database. If that
 * value differs from the activity's versionName, it shows a non-cancelable dialog: update reads
 * Version/appUrl, opens that address with a view intent and finishes the splash, while exit just
 * finishes it. If the values match, it waits 1500 ms and then opens MainActivity when a user is
 * signed in or LoginActivity otherwise, finishing the splash in both cases.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import com.norronia.earnmoneyapp.LoginActivity;
import com.norronia.earnmoneyapp.MainActivity;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.SplashActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

public class VersionCheckListener implements ValueEventListener {

    public final SplashActivity activity;

    public VersionCheckListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Any difference counts as a mismatch, whether the stored value is older or newer than
        // versionName; only an exact string match continues normally.
        if (!((String) snapshot.getValue()).equals(activity.versionName)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            String title = activity.getString(R.string.New_Version);
            builder.setTitle(title);
            String message = activity.getString(R.string.Last_Version);
            builder.setMessage(message);
            String updateText = activity.getString(R.string.UPDATE);
            DialogInterface.OnClickListener updateListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The download address is fetched only when update is pressed, not together
                    // with the version value.
                    Query urlReference = FirebaseDatabase.getInstance().getReference("Version").child("appUrl");
                    ValueEventListener urlListener = new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            // Stored on the activity before the view intent starts and the splash
                            // finishes.
                            activity.lastVersion = snapshot.getValue().toString();
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(activity.lastVersion)));
                            activity.finish();
                        }
                        @Override
                        public void onCancelled(DatabaseError error) {
                        }
                    };
                    // addValueEventListener keeps listening, so a later change to appUrl fires
                    // onDataChange again.
                    urlReference.addValueEventListener(urlListener);
                }
            };
            builder.setPositiveButton(updateText, updateListener);
            String exitText = activity.getString(R.string.EXIT);
            DialogInterface.OnClickListener exitListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.finish();
                }
            };
            builder.setNegativeButton(exitText, exitListener);
            Dialog dialog = builder.create();
            // Both flags block back and outside taps, leaving update or exit as the only ways out
            // of the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else
            new Handler()
                    .postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The signed-in check reads user when the 1500 ms delay ends, not when
                            // the version matched.
                            if (activity.user != null)
                                activity
                                        .startActivity(new Intent(activity, MainActivity.class));
                            else
                                activity.startActivity(new Intent(activity,
                                        LoginActivity.class));
                            activity.finish();
                        }
                    }, 1500L);
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }


}
