/*
 * Every show callback is the empty one from EmptyAdShowListener, so failure, start, click and
 * completion all return at once.
 */
package app.common.listeners;

import com.norronia.earnmoneyapp.GameLoader;

import app.listeners.EmptyAdShowListener;

/** The Unity interstitial GameLoader shows on leaving; GameLoader closes on its own, so nothing is left to do here. */
public class UnityAdsShowListener extends EmptyAdShowListener {

    public UnityAdsShowListener(GameLoader loader) {
    }
}
