/*
 * Listens for the end of a Unity ad shown from DiceActivity. When the ad completes, it fills the
 * activity's shared numberDialog with six number buttons and shows it, then hands the buttons to
 * the activity's bindNumberButtons. Failure, start and click events are ignored.
 */
package app.listeners;

import android.widget.Button;

import com.norronia.earnmoneyapp.DiceActivity;
import com.norronia.earnmoneyapp.R;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class DiceAdShowListener implements IUnityAdsShowListener {

    public final DiceActivity activity;

    public DiceAdShowListener(DiceActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is done on failure, so if the ad cannot be shown the number dialog never opens.
     */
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

        // This guard stops a second completion event from rebuilding and reshowing a dialog that
        // is already open.
        if (!activity.numberDialog.isShowing()) {
            // The layout must be set before the findViewById calls below, or those lookups would
            // find nothing.
            activity.numberDialog.setContentView(R.layout.dice_dialog);
            activity.numberDialog.setTitle("PICK A NUMBER");
            Button number1Button = (Button) activity.numberDialog.findViewById(R.id.number1);
            Button number2Button = (Button) activity.numberDialog.findViewById(R.id.number2);
            Button number3Button = (Button) activity.numberDialog.findViewById(R.id.number3);
            Button number4Button = (Button) activity.numberDialog.findViewById(R.id.number4);
            Button number5Button = (Button) activity.numberDialog.findViewById(R.id.number5);
            Button number6Button = (Button) activity.numberDialog.findViewById(R.id.number6);
            activity.numberDialog.setCancelable(true);
            activity.numberDialog.show();
            // Binding happens after show() and passes the same dialog, so the activity can dismiss
            // it from the button handlers.
            activity.bindNumberButtons(number1Button, number2Button, number3Button, number4Button, number5Button, number6Button, activity.numberDialog);
        }
    }
}
