/*
 * Opens the offerwall from the main screen when its SDK reports that it is initialized, passing
 * the application and the ad slot from string resources. Otherwise it only logs an error, and the
 * click has no visible effect.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.ayetstudios.publishersdk.AyetSdk;
import com.norronia.earnmoneyapp.MainActivity;
import com.norronia.earnmoneyapp.R;

public class OfferwallOpenListener implements View.OnClickListener{
    public final MainActivity activity ;
    public OfferwallOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean isInitialized = AyetSdk.isInitialized();
        if(isInitialized){
            // SDK is initialized and ready to use.
            AyetSdk.showOfferwall(activity.getApplication(), activity.getString(R.string.ayet_adslot));
        } else{
            // SDK is not initialized.
            Log.e("error", "Failed to init sdk");
        }
    }
}
