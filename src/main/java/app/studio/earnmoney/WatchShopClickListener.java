/*
 * Each click starts ShopActivity with an explicit intent and no extras, using the held
 * WatchActivity as the context.
 */
package app.studio.earnmoney;

import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;
import com.norronia.earnmoneyapp.WatchActivity;

/** The Watch screen's shop button: opens the Shop, where the watched coins are spent. */
public class WatchShopClickListener implements View.OnClickListener {
    public final WatchActivity activity;

    public WatchShopClickListener(WatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is never read, so one listener can serve several buttons.
        activity.startActivity(new Intent(activity, ShopActivity.class));
    }
}
