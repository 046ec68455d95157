/*
 * Opens LootablyActivity from the main screen. It creates a progress dialog, stores it in the
 * activity's progressDialog field, shows it and dismisses it again before starting the new
 * activity.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.LootablyActivity;
import com.norronia.earnmoneyapp.MainActivity;

import java.util.Objects;

public class OpenLootablyListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenLootablyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Objects.requireNonNull(activity);
        // A new dialog is created on each click and replaces whatever the field held before.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Loading...");
        activity.progressDialog.show();
        ProgressDialog loadingDialog = activity.progressDialog;
        loadingDialog.dismiss();
        activity.startActivity(new Intent(activity, LootablyActivity.class));

    }
}
