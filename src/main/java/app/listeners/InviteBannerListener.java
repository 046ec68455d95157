package app.listeners;

import com.norronia.earnmoneyapp.InviteActivity;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

/** The Unity banner's listener on the InviteActivity screen; the banner shows itself, so nothing is done here. */
public class InviteBannerListener implements BannerView.IListener {
    public final InviteActivity activity;

    public InviteBannerListener(InviteActivity activity) {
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
