package app.listeners;

import com.norronia.earnmoneyapp.QuizActivity;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

/** The quiz menu's banner callbacks; the banner needs nothing done on any of them. */
public class QuizBannerListener implements BannerView.IListener {

    public final QuizActivity activity;

    public QuizBannerListener(QuizActivity activity) {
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
