/*
 * Shows a custom yes/no dialog over MainActivity. Either answer dismisses the dialog and then
 * shows the Unity rewarded placement if it is ready. The two buttons differ only in the show
 * listener they pass: MainGamesAdListener for yes and MainNoButtonAdListener for no. So what
 * follows the ad depends on the choice, and if the placement is not ready both answers just close
 * the dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.norronia.earnmoneyapp.MainActivity;
import com.norronia.earnmoneyapp.R;
import com.unity3d.ads.UnityAds;

public class GemsDialogClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public GemsDialogClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        View dialogView = LayoutInflater.from(mainActivity).inflate(R.layout.gemes_dailog, null);
        Button yesButton = dialogView.findViewById(R.id.yes);
        Button noButton = dialogView.findViewById(R.id.no);
        // The view is inflated with a null parent and attached through setView. create() builds
        // the dialog, so getWindow below has a window to style.
        final AlertDialog dialog = (new AlertDialog.Builder(mainActivity)).setView(dialogView).create();

        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the readiness check, so it closes whether or not
                // an ad follows.
                dialog.dismiss();
                if (UnityAds.isReady(mainActivity.unityRewardedPlacement)) {
                    UnityAds.show(mainActivity, mainActivity.unityRewardedPlacement, new MainGamesAdListener(mainActivity));
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as yes. Only the listener type below differs, which decides the
                // follow-up after the ad.
                dialog.dismiss();
                if (UnityAds.isReady(mainActivity.unityRewardedPlacement)) {
                    UnityAds.show(mainActivity, mainActivity.unityRewardedPlacement, new MainNoButtonAdListener(mainActivity));
                }
            }
        });
        dialog.show();
    }
}
