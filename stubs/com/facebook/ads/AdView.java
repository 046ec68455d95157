// Stand-in for Facebook Audience Network (not served): a banner that is a plain "Ad" placeholder view, no network.
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setMinHeight(Math.round(adSize.height * context.getResources().getDisplayMetrics().density));
    }

    /** The placeholder shows at once; nothing is fetched. */
    public void loadAd() {
    }
}
