/*
 * Sends the privacy-policy card's clicks to one PrivacyPolicyClickListener built at construction,
 * so every click runs that listener's behaviour on the same instance.
 */
package app.studio.earnmoney;

import android.view.View;

import com.norronia.earnmoneyapp.SettingsActivity;

import app.listeners.PrivacyPolicyClickListener;

/** Settings privacy-policy card: the same job as PrivacyPolicyClickListener, which it hands on to. */
public final class CancelClickListener implements View.OnClickListener {

    public final PrivacyPolicyClickListener privacyPolicy;

    public CancelClickListener(SettingsActivity activity) {
        this.privacyPolicy = new PrivacyPolicyClickListener(activity);
    }

    @Override
    public final void onClick(View v) {
        privacyPolicy.onClick(v);
    }
}
