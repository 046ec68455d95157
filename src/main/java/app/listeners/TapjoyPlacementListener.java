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
    public void onPurchaseRequest(TJPlacement tJPlacement, TJActionRequest tJActionRequest, String str) {
    }

    @Override
    public void onRequestFailure(TJPlacement tJPlacement, TJError tJError) {
    }

    public TapjoyPlacementListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onRequestSuccess(TJPlacement tJPlacement) {
    }

    @Override
    public void onContentReady(TJPlacement tJPlacement) {
        TapjoyLog.i("MainActivity", AppUtils.startBuilder("onContentReady for placement ").append(tJPlacement.getName()).toString());
        tJPlacement.showContent();
    }

    @Override
    public void onContentShow(TJPlacement tJPlacement) {
        TapjoyLog.i("MainActivity", AppUtils.startBuilder("onContentShow for placement ").append(tJPlacement.getName()).toString());
    }

    @Override
    public void onContentDismiss(TJPlacement tJPlacement) {
        TapjoyLog.i("MainActivity", AppUtils.startBuilder("onContentDismiss for placement ").append(tJPlacement.getName()).toString());
    }

    @Override
    public void onRewardRequest(TJPlacement tJPlacement, TJActionRequest tJActionRequest, String str, int i) {
        this.activity.addCoins(i);
    }

    @Override
    public void onClick(TJPlacement tJPlacement) {
        TapjoyLog.i("MainActivity", AppUtils.startBuilder("onClick for placement ").append(tJPlacement.getName()).toString());
    }
}
