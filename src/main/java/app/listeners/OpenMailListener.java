/*
 * Opens a web mail inbox address, with the app's package name appended, in whatever app handles
 * VIEW intents. Any exception from the first attempt leads to a second attempt with the same
 * address built through AppUtils.newStringBuilder. An exception thrown by that second attempt is
 * not caught.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norronia.earnmoneyapp.GamesActivity;

import app.util.AppUtils;

public class OpenMailListener implements View.OnClickListener {
    public final GamesActivity activity;

    public OpenMailListener(GamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The package name is concatenated directly after the inbox fragment, with no
            // separator between them.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://mail.google.com/mail/u/0/#inbox" + activity.getPackageName())));
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(AppUtils.newStringBuilder("https://mail.google.com/mail/u/0/#inbox")
                            .append(activity.getPackageName())
                            .toString())
            ));
        }
    }
}
