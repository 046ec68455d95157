/*
 * Shares a text message through the system share sheet. The message is built from the app name and
 * a Play Store link to this package.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.GamesActivity;
import com.norronia.earnmoneyapp.R;

public class ShareAppListener implements View.OnClickListener {
    public final GamesActivity activity;
    public ShareAppListener(GamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Using getPackageName() keeps the link correct for whatever package the app is built
        // under.
        String msg = "Check out the best earning app. Download " +
                activity.getString(R.string.app_name) +
                " from Play Store\n" +
                "https://play.google.com/store/apps/details?id=" +
                activity.getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        sendIntent.setType("text/plain");
        // ACTION_SEND with a text/plain type lets any app that accepts plain text receive the
        // message.
        activity.startActivity(sendIntent);
    }
}
