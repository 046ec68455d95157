package app.redeem;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class AdCompleteFragmentListener implements IUnityAdsShowListener {
    public final TicTacToeFragment adFragment;

    public AdCompleteFragmentListener(TicTacToeFragment adFragment) {
        this.adFragment = adFragment;
    }

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

    }

    @Override
    public void onUnityAdsShowStart(String s) {

    }

    @Override
    public void onUnityAdsShowClick(String s) {

    }

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        TicTacToeFragment.resetBoard(adFragment);
        adFragment.getFragmentManager().popBackStack();
    }
}
