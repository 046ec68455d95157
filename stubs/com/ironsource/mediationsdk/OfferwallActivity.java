// Stand-in for the ironSource offer wall SDK (not served): the wall's screen, which names its placement
// and holds no offers.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OfferwallActivity extends Activity {

    public static final String EXTRA_PLACEMENT = "placement";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        text.setText("Offer wall " + getIntent().getStringExtra(EXTRA_PLACEMENT) + ": no offers right now");
        setContentView(text);
    }
}
