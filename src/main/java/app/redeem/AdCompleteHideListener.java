/*
 * Hides TicTacToeFragment's win layout and resets the board when a Unity ad finishes, leaving the
 * fragment on screen. Failure, start and click events do nothing.
 */
package app.redeem;

import android.view.View;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class AdCompleteHideListener implements IUnityAdsShowListener {
    public final TicTacToeFragment adFragment;

    public AdCompleteHideListener(TicTacToeFragment adFragment) {
        this.adFragment = adFragment;
    }
    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

    }

    @Override
    public void onUnityAdsShowStart(String placementId) {

    }

    @Override
    public void onUnityAdsShowClick(String placementId) {

    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // winLayout is static on TicTacToeFragment, so this hides the one shared layout, not a
        // field of adFragment.
        TicTacToeFragment.winLayout.setVisibility(View.INVISIBLE);
        TicTacToeFragment.resetBoard(adFragment);
    }
}
