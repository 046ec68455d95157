/*
 * Reacts to the end of a Unity ad shown from StartFragment. Failure, start and click events do
 * nothing. Completion resets both static tic-tac-toe scores on XoActivity and replaces the main
 * frame with a new TicTacToeFragment. That replacement is recorded on the back stack under
 * TicTacToeFragment.TAG, so Back returns to the earlier screen.
 */
package app.redeem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.XoActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class AdShowCompleteListener implements IUnityAdsShowListener {
    public final StartFragment startFragment;

    public AdShowCompleteListener(StartFragment startFragment) {
        this.startFragment = startFragment;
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
        // Both scores are zeroed for every completion, because the state argument is never
        // checked, so each new game starts at 0 to 0.
        XoActivity.oScore = 0;
        XoActivity.xScore = 0;
        // requireActivity throws if StartFragment is no longer attached to an activity when the ad
        // finishes.
        FragmentManager fragmentManager = startFragment.requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        String backStateName = TicTacToeFragment.TAG;
        // addToBackStack would throw on a transaction that forbids it; this check fails first with
        // an explicit message.
        if (!transaction.isAddToBackStackAllowed()) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.addToBackStack(backStateName);
        transaction.replace(R.id.frame_main, new TicTacToeFragment());
        transaction.commit();
    }
}
