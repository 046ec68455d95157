package app.studio.earnmoney;

import com.norronia.earnmoneyapp.SnakeActivity;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

/** The Snake screen's banner callbacks; the banner needs nothing done on any of them. */
public class SnakeBannerListener implements BannerView.IListener {

    public final SnakeActivity activity;

    public SnakeBannerListener(SnakeActivity activity) {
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
