// Stand-in for Unity Ads 3.x banners (not served): a plain "Ad" placeholder view that loads at once, no network.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * onBannerLoaded is posted to the main looper, so it runs after load() returns, as with the
 * real SDK (under Robolectric, once the main looper is idled).
 */
public class BannerView extends TextView {

    /** The banner's callbacks. */
    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }

    private IListener listener;

    /**
     * The placement id is ignored and nothing is fetched; the real view loads that placement's ad.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setMinHeight(Math.round(size.height * activity.getResources().getDisplayMetrics().density));
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onBannerLoaded(this);
            }
        });
    }
}
