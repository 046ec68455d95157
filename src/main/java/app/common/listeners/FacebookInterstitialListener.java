/*
 * Adds nothing of its own: the constructor passes the GameLoader up to GameInterstitialListener,
 * which holds all of the behaviour.
 */
package app.common.listeners;

import com.norronia.earnmoneyapp.GameLoader;

import app.listeners.GameInterstitialListener;

/** GameLoader's name for its Audience Network interstitial listener: when dismissed, the web game closes. */
public class FacebookInterstitialListener extends GameInterstitialListener {

    public FacebookInterstitialListener(GameLoader loader) {
        super(loader);
    }
}
