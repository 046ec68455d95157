/*
 * Forwards a tap to MainActivity.showAd for the stored activity with the fixed argument 5. The
 * meaning of that argument is decided inside showAd.
 */
package app.listeners;

import android.view.View;

import com.norronia.earnmoneyapp.MainActivity;

public class MainShowAdListener implements View.OnClickListener
{
    public final MainActivity activity;

    public MainShowAdListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        MainActivity.showAd(activity, 5);
    }
}
