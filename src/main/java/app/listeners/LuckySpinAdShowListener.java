/*
 * Stores the LuckySpinActivity but overrides no callback, so every ad event is
 * EmptyAdShowListener's no-op.
 */
package app.listeners;

import com.norronia.earnmoneyapp.LuckySpinActivity;

/** The ad shown when a lucky-spin prize is claimed; the claim itself does not wait for it. */
public class LuckySpinAdShowListener extends EmptyAdShowListener {
    public final LuckySpinActivity activity;

    public LuckySpinAdShowListener(LuckySpinActivity activity) {
        this.activity = activity;
    }
}
