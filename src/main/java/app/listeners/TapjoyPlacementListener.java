/*
 * Handles Tapjoy placement events for MainActivity. Content is shown as soon as it is ready, and
 * show, dismiss and click events are only logged under the MainActivity tag. A reward request
 * credits its quantity, while request success, request failure and purchase requests do nothing.
 */
package app.listeners;

import com.norronia.earnmoneyapp.MainActivity;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TapjoyLog;

import app.util.AppUtils;

public class TapjoyPlacementListener implements TJPlacementListener {
    public final MainActivity activity;

    @Override
    public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
    }

    @Override
    public void onRequestFailure(TJPlacement placement, TJError error) {
    }

    public TapjoyPlacementListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onRequestSuccess(TJPlacement placement) {
    }

    @Override
    public void onContentReady(TJPlacement placement) {
        TapjoyLog.i("MainActivity", AppUtils.startBuilder("onContentReady for placement ").append(placement.getName()).toString());
        // Showing content here means a request alone is enough to put content on screen once it
        // loads.
        placement.showContent();
    }

    @Override
    public void onContentShow(TJPlacement placement) {
        TapjoyLog.i("MainActivity", AppUtils.startBuilder("onContentShow for placement ").append(placement.getName()).toString());
    }

    @Override
    public void onContentDismiss(TJPlacement placement) {
        TapjoyLog.i("MainActivity", AppUtils.startBuilder("onContentDismiss for placement ").append(placement.getName()).toString());
    }

    @Override
    public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
        // Only quantity is used; placement, request and itemId are not checked, so every reward
        // request adds coins through addCoins.
        this.activity.addCoins(quantity);
    }

    @Override
    public void onClick(TJPlacement placement) {
        TapjoyLog.i("MainActivity", AppUtils.startBuilder("onClick for placement ").append(placement.getName()).toString());
    }
}
