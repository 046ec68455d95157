/*
 * Supplies empty bodies for all four BannerView.IListener callbacks; the class is abstract, so the
 * per-screen banner listeners extend it and mostly add just a field.
 */
package app.listeners;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

/** A Unity banner listener that does nothing on any callback: the banner shows itself once loaded. */
public abstract class EmptyBannerListener implements BannerView.IListener {

    @Override
    public void onBannerLoaded(BannerView bannerView) {
    }

    @Override
    public void onBannerClick(BannerView bannerView) {
    }

    /**
     * A failed load is ignored as well: there is no retry and no message.
     */
    @Override
    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
    }

    @Override
    public void onBannerLeftApplication(BannerView bannerView) {
    }
}
