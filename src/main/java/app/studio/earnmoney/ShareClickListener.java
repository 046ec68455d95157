/*
 * Builds a promotional message from the app name and a store link made from the installed package
 * name, then sends it with a plain-text ACTION_SEND intent.
 */
package app.studio.earnmoney;

import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.SettingsActivity;

/** Settings share card: shares the app's store link as text, like the other share buttons. */
public final class ShareClickListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public ShareClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // getPackageName makes the link name the package of the build that is running.
        String text = "Check out the best earning app. Download " + activity.getString(R.string.app_name)
                + " from Play Store\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");
        activity.startActivity(intent);
    }
}
