package app.common.listeners;

import com.norronia.earnmoneyapp.DiceActivity;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

/**
 * The Lucky Dice banner's callbacks: the banner shows itself once loaded, so nothing more is done.
 */
public class BannerListener implements BannerView.IListener {

    public final DiceActivity activity;

    public BannerListener(DiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerLoaded(BannerView bannerView) {
    }

    @Override
    public void onBannerClick(BannerView bannerView) {
    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
    }

    @Override
    public void onBannerLeftApplication(BannerView bannerView) {
    }
}
