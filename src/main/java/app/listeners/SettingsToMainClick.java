/*
 * Starts MainActivity from SettingsActivity on click using a plain intent; finish is not called,
 * so the settings screen stays beneath it on the back stack.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.MainActivity;
import com.norronia.earnmoneyapp.SettingsActivity;

public final class SettingsToMainClick implements View.OnClickListener {

    private final SettingsActivity activity;

    public SettingsToMainClick(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent main = new Intent(activity, MainActivity.class);
        activity.startActivity(main);
    }

}
