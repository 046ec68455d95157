// Stand-in for Unity Ads 3.x banners (not served): a banner's size in dp.
package com.unity3d.services.banners;

public class UnityBannerSize {
    /** Height in dp; the placeholder takes the width its container gives it. */
    final int height;

    /**
     * The width is dropped; the real class keeps both sizes.
     */
    public UnityBannerSize(int width, int height) {
        this.height = height;
    }
}
