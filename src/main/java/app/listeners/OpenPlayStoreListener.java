/*
 * Opens this app's store page, trying the store app's market: scheme first. If starting that
 * intent throws, for example because no app handles market: links, it opens the web store page for
 * the same package name instead.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norronia.earnmoneyapp.GamesActivity;

import app.util.AppUtils;

public class OpenPlayStoreListener implements View.OnClickListener {

    public final GamesActivity activity;

    public OpenPlayStoreListener(GamesActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "market://details?id=" + activity.getPackageName())));
        } catch (Exception e) {
            // An exception thrown by this web fallback is not caught.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(AppUtils.newStringBuilder("http://play.google.com/store/apps/details?id=")
                            .append(activity.getPackageName())
                            .toString())
            ));
        }
    }
}
