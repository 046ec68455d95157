/*
 * Lets the signed-in user request a PayPal payout of 5 or 10 in exchange for coins. A
 * ProfileCoinsListener on the user's Users node is kept attached while the view lives, and the
 * send button is wired to PayPalRedeemListener. checkCoinsAndWithdraw reads the balance from
 * coinsText. sendWithdrawRequest then writes the reduced balance and a Pending Withdraw record in
 * one multi-path update. Banner ads from two networks share one container.
 */
package app.redeem;

import app.util.AppUtils;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.norronia.earnmoneyapp.R;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.util.HashMap;

import app.picker.ThemeHelper;

public class PayPalFragment extends RedeemParentFragment {

    public RadioGroup radioGroup;
    public TextView coinsText;
    public Button sendButton;
    /**
     * Users node reference. onDestroyView uses it with currentUser's uid to detach the coin
     * listener.
     */
    public DatabaseReference usersRef;
    /**
     * A signed-in user is a precondition, because getUid is called on this without a null check.
     */
    public FirebaseUser currentUser;
    public DatabaseReference withdrawRef;
    public EditText emailInput;
    public Dialog loadingDialog;
    public AdView adView;

    public String bannerPlacementId = "Banner_Android";
    public BannerView unityBanner;
    public ProfileCoinsListener coinsListener;

    // Sends the request only when the shown coins cover the amount (3000 for 5, 6000 for 10).
    public static void checkCoinsAndWithdraw(PayPalFragment fragment, String email, int amount) {
        int coins = AppUtils.readInt(fragment.coinsText);

        // An amount other than 5 or 10 matches neither branch and does nothing. For example, 4500
        // coins allow 5 (4500 >= 3000) but refuse 10 (4500 < 6000).
        if (amount == 5) {
            if (coins< 3000) {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.You_do_not_have_enough_coins), Toast.LENGTH_SHORT).show();
            } else {
                fragment.sendWithdrawRequest(email, amount);
            }
        }
        if (amount == 10) {
            if (coins < 6000) {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.You_do_not_have_enough_coins), Toast.LENGTH_SHORT).show();
            } else {
                fragment.sendWithdrawRequest(email, amount);
            }
        }
    }

    // Stores a pending withdraw entry and deducts the coins from the user, both or neither.
    public final void sendWithdrawRequest(String email, int amount) {
        String requestId;
        // push() only generates a unique key here and writes nothing. The key serves as both the
        // record's id and its path segment in the update below.
        withdrawRef  =  AppUtils.getReference("Withdraw").child(currentUser.getUid());
        requestId  = withdrawRef.push().getKey();

        HashMap request = new HashMap();
        if (amount == 5) {
            request.put("amount", 5);
        }
        if (amount == 10) {
            request.put("amount", 10);
        }
        // The email is stored under both the phone and Email PayPal keys, next to the fixed type,
        // Pending status, image and the user's uid.
        request.put("phone", email);
        request.put("Email PayPal", email);
        request.put("id", requestId);
        request.put("type", "PayPal Account");
        request.put("status", "Pending");
        request.put("image", "https://j.top4top.io/p_1984eloy63.png");
        request.put("uid", this.currentUser.getUid());
        // The balance is read from the text view again, not from the database. For example, 7200
        // coins with amount 10 leave 1200.
        int coins = AppUtils.readInt(coinsText);
        int newCoins = 0;
        if (amount == 10) {
            newCoins = coins - 6000;
        } else if (amount == 5) {
            newCoins = coins - 3000;
        }
        HashMap<String, Object> updates = new HashMap<>();
        // Keys are paths from the database root, so they must spell out Users/<uid>/coins and
        // Withdraw/<uid>/<id> in full.
        updates.put("Users/" + currentUser.getUid() + "/coins", newCoins);
        updates.put("Withdraw/" + currentUser.getUid() + "/" + requestId, request);
        // Keeping the button disabled while the write is in flight stops a second tap from sending
        // a duplicate request. onComplete re-enables it on success and on failure alike.
        sendButton.setEnabled(false);
        FirebaseDatabase.getInstance().getReference().updateChildren(updates).addOnCompleteListener(new OnCompleteListener<Void>() {
            public void onComplete(Task<Void> task) {
                sendButton.setEnabled(true);
                if (task.isSuccessful()) {
                    Toast.makeText(sendButton.getContext(), R.string.Successfully_Completed, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(sendButton.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        // The theme is applied before inflating, so the layout's theme attributes resolve against
        // the light or dark choice.
        if (ThemeHelper.isNightMode(getLifecycleActivity().getApplicationContext())) {
            ThemeHelper.applyDarkTheme(getLifecycleActivity());
        } else {
            ThemeHelper.applyLightTheme(getLifecycleActivity());
        }
        return layoutInflater.inflate(R.layout.fragment_pay_pal, container, false);
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        radioGroup = view.findViewById(R.id.radioGroup);
        sendButton = view.findViewById(R.id.sendRequest);
        coinsText = view.findViewById(R.id.coinsTv);
        emailInput = view.findViewById(R.id.emailBox);
        // The loading dialog gets a transparent window background and cannot be cancelled by back
        // or outside taps.
        this.loadingDialog = new Dialog(getContext());
        this.loadingDialog.setContentView(R.layout.loading_dialog);
        if (this.loadingDialog.getWindow() != null) {//for removing dialogue background
            this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.loadingDialog.setCancelable(false);


        usersRef = FirebaseDatabase.getInstance().getReference().child("Users");//get a database reference to Users
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // The listener fires on every change under the user's node while attached. It is kept in a
        // field so onDestroyView can remove that same instance.
        Query documentReference = this.usersRef.child(this.currentUser.getUid());

        coinsListener = new ProfileCoinsListener(this);
        documentReference.addValueEventListener(coinsListener);

        sendButton.setOnClickListener(new PayPalRedeemListener(this));


        //START Facebook ads


        adView = new AdView(getContext(), getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = view.findViewById(R.id.banner_containerPaypal);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();


        //  الاعلانات من اونتي
        LinearLayout bannerContainer = (LinearLayout) view.findViewById(R.id.banner_containerPaypal);
        // The 320 by 50 Unity banner is added to the same container after the other banner.
        unityBanner = new BannerView(getLifecycleActivity(), bannerPlacementId, new UnityBannerSize(320, 50));
        // Every callback is empty, so load failures and clicks are ignored.
        unityBanner.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {
            }

            @Override
            public void onBannerClick(BannerView bannerView) {
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {
            }
        });
        bannerContainer.addView(unityBanner);
        unityBanner.load();


    }

    public void onDestroyView() {
        super.onDestroyView();
        // Removal needs the same child path and listener object that onViewCreated registered;
        // otherwise updates would keep arriving after the view is gone.
        usersRef.child(currentUser.getUid()).removeEventListener(coinsListener);
    }
}
