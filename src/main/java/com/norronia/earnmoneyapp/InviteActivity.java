/*
 * Builds the invite screen: it applies a light or dark theme, shows the user's referral code and
 * coin count from Users/<uid>, and wires the share, convert and history actions to listener
 * classes. Tapping the referral code copies its current text to the clipboard. Two database reads
 * target the same user node: a one-time read through ReferCodeListener, and a persistent listener
 * through ReferCoinsListener that fires again on every change. An Audience Network banner and then
 * a Unity banner are added to the same container.
 */
package com.norronia.earnmoneyapp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.InviteBannerListener;
import app.listeners.InviteDialogClickListener;
import app.listeners.InviteShareListener;
import app.listeners.OpenHistoryListener2;
import app.listeners.ReferCodeListener;
import app.listeners.ReferCoinsListener;
import app.picker.ThemeHelper;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class InviteActivity extends AppCompatActivity {

    /**
     * Set from the current auth user in onCreate; getUid is called on it directly, so a signed-in
     * user is required.
     */
    public FirebaseUser user;

    public BannerView unityBanner;
    public AdView fbBanner;
    public String unityPlacementId = "Banner_Android";

    public RelativeLayout shareLayout;
    public TextView coinsTv, referCodeTv;
    public DatabaseReference usersRef;

    public Button convertButton, historyButton;
    public final static int DEFAULT_CODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ThemeHelper runs before setContentView, so whatever it applies happens before the layout is
        // inflated.
        if (ThemeHelper.isNightMode(getApplicationContext())) {
            ThemeHelper.applyDarkTheme(this);
        } else
            ThemeHelper.applyLightTheme(this);

        setContentView(R.layout.activity_invite);

        referCodeTv = findViewById(R.id.referCodeTv);

        referCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The text is read when the tap happens, not when the listener is set, so the copy
                // reflects whatever the view shows at that moment.
                ClipData clip = ClipData.newPlainText("edit", referCodeTv.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(InviteActivity.this, getString(R.string.Your_referral_code_has_been_copied), Toast.LENGTH_SHORT).show();
            }
        });

        fbBanner = new AdView(this, getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);

        LinearLayout fbBannerContainer = findViewById(R.id.banner_container);
        // The Unity banner is added later to this same container, so it appears after this one.
        fbBannerContainer.addView(fbBanner);
        fbBanner.loadAd();

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar is used without a null check right after setSupportActionBar
        // installs the toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // This looks up the same view again; the copy-on-tap listener set earlier stays attached
        // to it.
        referCodeTv = findViewById(R.id.referCodeTv);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        user = auth.getCurrentUser();
        shareLayout = findViewById(R.id.share_relativ);
        historyButton = findViewById(R.id.history);
        convertButton = findViewById(R.id.CONVERT);
        coinsTv = findViewById(R.id.coinsTv);

        AudienceNetworkAds.initialize(this);

        FirebaseDatabase db = FirebaseDatabase.getInstance();
        usersRef = db.getReference().child("Users");
        // A single-value read fires once with the current Users/<uid> data and then detaches
        // itself.
        usersRef.child(user.getUid()).addListenerForSingleValueEvent(new ReferCodeListener(InviteActivity.this));

        DatabaseReference userReference = usersRef.child(user.getUid());
        // Unlike the read above, this listener stays registered and runs again on each change to
        // the user node.
        userReference.addValueEventListener(new ReferCoinsListener(this));

        // The click listeners receive the activity itself, so they can reach its public views and
        // fields.
        shareLayout.setOnClickListener(new InviteShareListener(this));

        convertButton.setOnClickListener(new InviteDialogClickListener(this));

        historyButton.setOnClickListener(new OpenHistoryListener2(this));

        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        unityBanner = new BannerView(this, unityPlacementId,
                new UnityBannerSize(320, 50));
        // The listener is set before load so that it receives the load result.
        unityBanner.setListener(new InviteBannerListener(this));
        bannerContainer.addView(unityBanner);
        unityBanner.load();

    }
}
