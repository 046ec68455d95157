// Stand-in for Unity Ads 3.x banners (not served): a banner load error; the stand-in never fails.
package com.unity3d.services.banners;

/**
 * Empty here; the real class carries an error code and message.
 */
public class BannerErrorInfo {
}
