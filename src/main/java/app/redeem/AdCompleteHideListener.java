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
        TicTacToeFragment.winLayout.setVisibility(View.INVISIBLE);
        TicTacToeFragment.resetBoard(adFragment);
    }
}
