/*
 * Resets the board of the TicTacToeFragment it was built with, then pops that fragment's back
 * stack, once a Unity ad finishes. Failure, start and click events are ignored.
 */
package app.redeem;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class AdCompleteFragmentListener implements IUnityAdsShowListener {
    public final TicTacToeFragment adFragment;

    public AdCompleteFragmentListener(TicTacToeFragment adFragment) {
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
        // The completion state is never checked, so a skipped ad also resets the board and leaves
        // the screen.
        TicTacToeFragment.resetBoard(adFragment);
        adFragment.getFragmentManager().popBackStack();
    }
}
