package app.studio.earnmoney;

import com.norronia.earnmoneyapp.WatchActivity;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

/** The Unity banner's listener on the WatchActivity screen; the banner shows itself, so nothing is done here. */
public class WatchBannerListener implements BannerView.IListener {
    public final WatchActivity activity;

    public WatchBannerListener(WatchActivity activity) {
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
