package app.listeners;

import com.norronia.earnmoneyapp.ProfileActivity;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

/** The Unity banner's listener on the ProfileActivity screen; the banner shows itself, so nothing is done here. */
public class ProfileBannerListener implements BannerView.IListener {
    public final ProfileActivity activity;

    public ProfileBannerListener(ProfileActivity activity) {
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
