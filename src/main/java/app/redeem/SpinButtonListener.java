/*
 * Runs one lucky-wheel spin per tap. It picks a random prize, then uses the fragment's remaining
 * spin count to decide whether to rotate the wheel, disable the play button and show or hide the
 * watch-video button. It also keeps two tap counters in the fragment. One starts a countdown
 * dialog every tenth tap, and the other tries to show a rewarded Unity ad every third tap.
 */
package app.redeem;

import android.view.View;
import android.widget.Toast;

import com.norronia.earnmoneyapp.R;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.Random;

public class SpinButtonListener implements View.OnClickListener {
    public final LuckySpinFragment spinFragment;

    public SpinButtonListener(LuckySpinFragment fragment) {
        this.spinFragment=fragment;
    }

    @Override
    public void onClick(View v) {

            int max = 31;
            int min = 0;
            Random random = new Random();
            // nextInt(32) yields 0..31 inclusive, one index per prize entry.
            int index = random.nextInt(max - min + 1) + min;
            // prize for each of the 32 wheel positions
            int[] prizes=new int[]{1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 5, 5, 5, 6, 6, 7, 7, 9, 9, 10,
                    11, 12};
            // Repeated low values come up more often: 1 fills 4 of 32 slots while 12 fills one;
            // index 10 gives a prize of 3.
            int prize=prizes[index];



        // With one or two spins left the wheel turns and the user is told to watch a video; the
        // if/else below still runs for these counts and takes its else branch.
        if (spinFragment.spinsLeft >= 1 && spinFragment.spinsLeft < 3){
            spinFragment.wheelView.wheel.rotateTo(prize);
            Toast.makeText(spinFragment.getLifecycleActivity(), spinFragment.getString(R.string.Watch_video_to_get_more_spins), Toast.LENGTH_SHORT).show();
            spinFragment.watchButton.setVisibility(View.VISIBLE);

        }

        if(spinFragment.spinsLeft < 1){
            spinFragment.playButton.setEnabled(false);
            spinFragment.playButton.setAlpha(0.6f);
            Toast.makeText(spinFragment.getLifecycleActivity(), spinFragment.getString(R.string.Watch_video_to_get_more_spins), Toast.LENGTH_SHORT).show();
            spinFragment.watchButton.setVisibility(View.VISIBLE);

        }else{
            // Play is disabled before the wheel turns; this listener never enables it again.
            spinFragment.playButton.setEnabled(false);
            spinFragment.playButton.setAlpha(0.6f);
            spinFragment.wheelView.wheel.rotateTo(prize);
            spinFragment.watchButton.setVisibility(View.INVISIBLE);
        }



        // clickCount climbs 0..9; the tap that finds 9 resets it and starts the countdown, so the
        // countdown fires on every tenth tap from zero.
        if (spinFragment.clickCount <= 8){
            spinFragment.clickCount++;
        }else{
            spinFragment.clickCount = 0;

            spinFragment.startCountdown();
            LuckySpinFragment.showCountdownDialog(spinFragment);

        }



        // Same scheme with a limit of 2: every third tap reaches the ad.
        if (spinFragment.secondClickCount <= 1){
            spinFragment.secondClickCount++;
        }else{
            spinFragment.secondClickCount = 0;
            // The ad shows only if the placement is ready; otherwise the counter is already reset
            // and the tap passes without an ad.
            if (UnityAds.isReady(spinFragment.rewardedPlacementId)) {
                // All show callbacks are empty, so the ad outcome grants nothing here.
                UnityAds.show(spinFragment.getLifecycleActivity(), spinFragment.rewardedPlacementId, new IUnityAdsShowListener(){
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
                    }
                });
            }
        }
    }
}
