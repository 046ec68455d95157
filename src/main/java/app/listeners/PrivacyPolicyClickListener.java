/*
 * Opens the privacy policy link kept in a string resource. It uses an ACTION_VIEW intent, so the
 * system picks the app that shows it.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.SettingsActivity;

import java.util.Objects;

public final class PrivacyPolicyClickListener implements View.OnClickListener
{
    public final SettingsActivity activity;
    
    public PrivacyPolicyClickListener(SettingsActivity activity)
    {
       this.activity = activity;
    }
    
    @Override
    public final void onClick(View view)
    {
        Objects.requireNonNull(activity);
        // If no installed app can handle the URI, startActivity throws ActivityNotFoundException.
        final var intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getResources().getString(R.string.privacy_policy_link)));
        activity.startActivity(intent);
    }
}
