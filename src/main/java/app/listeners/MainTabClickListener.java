/*
 * Tab click handler that calls MainActivity.showAd with the value 2 instead of navigating
 * directly, so what happens next is decided by that method.
 */
package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.MainActivity;

public class MainTabClickListener implements View.OnClickListener{

    public final MainActivity mainActivity;

    public MainTabClickListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.showAd(mainActivity, 2);
    }

}
