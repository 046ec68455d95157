/*
 * Passes a Google Mobile Ads ad-closed event to GameLoader: once the ad is dismissed, the static
 * finishBackPress step runs for the stored loader.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.norronia.earnmoneyapp.GameLoader;

public class GameLoaderAdListener extends AdListener {
    public final GameLoader gameLoader;
    @Override
    public void onAdClosed() {
        super.onAdClosed();

        GameLoader.finishBackPress(gameLoader);
    }

    public GameLoaderAdListener(GameLoader gameLoader) {
        this.gameLoader = gameLoader;
    }
}
