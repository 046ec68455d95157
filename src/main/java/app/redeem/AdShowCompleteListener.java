package app.redeem;

import androidx.fragment.app.FragmentManager;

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
        XoActivity.oScore = 0;
        XoActivity.xScore = 0;
        FragmentManager fragmentManager = startFragment.getLifecycleActivity().getSupportFragmentManager();
        q.m.b.a transaction = new q.m.b.a(fragmentManager);
        String backStateName = TicTacToeFragment.TAG;
        if (!transaction.h) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.g = true;
        transaction.i = backStateName;
        transaction.e(R.id.frame_main, new TicTacToeFragment());
        transaction.c();
    }
}
