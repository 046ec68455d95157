/*
 * Screen for requesting a mobile payout in exchange for coins. onViewCreated binds the views and
 * builds a loading dialog. It subscribes a FragmentCoinsListener to the user's record so the coins
 * label tracks the database, wires the submit button, and loads two banner ads into one container.
 * checkCoinsAndWithdraw compares the balance in the label with the cost of the chosen amount.
 * submitWithdraw then writes the reduced balance and a pending request in one multi-path update.
 * onDestroyView detaches the coins listener from the same user path it was added to.
 */
package app.redeem;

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
import app.util.AppUtils;

public class MobileWithdrawFragment extends RedeemParentFragment {
    public AdView adView;
    public RadioGroup paymentGroup;
    public Button submitButton;
    public TextView coinsView;
    public DatabaseReference usersRef;
    public FirebaseUser currentUser;
    public EditText nameField;
    public EditText phoneField;
    public DatabaseReference withdrawRef;
    public Dialog loadingDialog;
    public BannerView bannerView;
    public String bannerPlacementId = "Banner_Android";
    /**
     * The listener is kept in a field so onDestroyView can remove this exact instance; a newly
     * created listener object would not match the registered one.
     */
    public FragmentCoinsListener coinsListener;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The theme is chosen from ThemeHelper's night-mode check before the layout is inflated
        // below.
        if (ThemeHelper.isNightMode(getLifecycleActivity().getApplicationContext())) {
            ThemeHelper.applyDarkTheme(getLifecycleActivity());
        } else {
            ThemeHelper.applyLightTheme(getLifecycleActivity());
        }

        return inflater.inflate(R.layout.fragment_mob, container, false);
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        paymentGroup = view
                .findViewById(R.id.radioGroup);

        submitButton = view
                .findViewById(R.id.submitBtn);
        coinsView = view
                .findViewById(R.id.coinsTv);


        nameField = view
                .findViewById(R.id.nameET);

        phoneField = view
                .findViewById(R.id.numberET);

        // The transparent window background lets the loading_dialog layout draw its own shape, and
        // setCancelable(false) stops back presses from closing it.
        loadingDialog=new Dialog(getContext());
        loadingDialog.setContentView(R.layout.loading_dialog);
        if(loadingDialog.getWindow()!=null){
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        loadingDialog.setCancelable(false);



        usersRef = FirebaseDatabase
                .getInstance()
                .getReference()
                .child("Users"
                );


        // This assumes a signed-in user, because getUid is called on the result right away, and
        // again in onDestroyView and submitWithdraw.
        currentUser = FirebaseAuth
                .getInstance()
                .getCurrentUser();


        // Keep the coins label in sync with the user's record
        Query userRef = usersRef.child(currentUser
                .getUid());
        coinsListener = new FragmentCoinsListener(this);

        userRef
                .addValueEventListener(coinsListener);

        submitButton.setOnClickListener(new SubmitClickListener(this));





        adView = new AdView(getContext(), getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) view.findViewById(R.id.banner_container);

        // Add the ad view to the layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // This looks up the same banner_container that already holds the Facebook ad, so the Unity
        // banner is added after it in that LinearLayout.
        LinearLayout bannerContainer = (LinearLayout) view.findViewById(R.id.banner_container);
        bannerView = new BannerView(getLifecycleActivity(), bannerPlacementId, new UnityBannerSize(320, 50));
        // All callbacks are empty, so load results, failures and clicks on the Unity banner have
        // no effect here.
        bannerView.setListener(new BannerView.IListener() {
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
        bannerContainer.addView(bannerView);
        bannerView.load();



    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener must be removed from the same Users/<uid> path it was added to. Otherwise
        // it keeps firing after the view is gone and writes to coinsView of a destroyed view.
        usersRef.child(currentUser.getUid()).removeEventListener(coinsListener);
    }


    /**
     * Checks the balance before a payout. It parses the balance from the coinsView text, then
     * requires at least 6000 coins for amount 50 and at least 12000 for amount 100 before calling
     * submitWithdraw. Otherwise a toast reports too few coins, and any other amount does nothing.
     * For example, with 7500 coins, 50 passes (7500 >= 6000) but 100 is refused (7500 < 12000).
     */
    public static void checkCoinsAndWithdraw(MobileWithdrawFragment frag, String name, String phone, int amount) {
        int coins = AppUtils.getInt(
                frag.coinsView
        );
        if (amount == 50) {
            if (coins < 6000) {
                Toast.makeText(frag.getContext(), frag.getString(R.string.You_do_not_have_enough_coins), Toast.LENGTH_SHORT).show();
            } else frag.submitWithdraw(name, phone, amount);
        }
        if (amount == 100) {
            if (coins < 12000) {
                Toast.makeText(frag.getContext(), frag.getString(R.string.You_do_not_have_enough_coins), Toast.LENGTH_SHORT).show();
            } else frag.submitWithdraw(name, phone, amount);
        }
    }

    /**
     * Builds a pending request and deducts its cost in one updateChildren call on the database
     * root, so the new balance and the Withdraw entry are written together. The costs match
     * checkCoinsAndWithdraw: 6000 coins for 50 and 12000 for 100, and only these two amounts get
     * an amount field and a deduction.
     */
    public final void submitWithdraw(String name, String phone, int amount) {

        withdrawRef = AppUtils
                .databaseChild("Withdraw")
                .child(currentUser
                        .getUid());
        // push().getKey() creates a unique key on the client. It is used both as the child name
        // under Withdraw/<uid> and as the request's id field.
        String requestId = withdrawRef
                .push()
                .getKey();

        HashMap<String, Object> fields = new HashMap<>();
        if (amount == 50) {
            fields.put("amount", 50);
        }
        if (amount == 100) {
            fields.put("amount", 100);
        }
        fields.put("phone", phone);
        fields.put("name", name);
        fields.put("id", requestId);
        fields.put("type", "Mobile Pay");
        fields.put("status", "Pending");
        fields.put("image", "https://i.top4top.io/p_198416cue2.jpg");
        fields.put("uid", currentUser.getUid());

        // The balance comes from the displayed label, not from a fresh read. For example, a label
        // of 13000 with amount 100 gives newCoins 1000.
        int oldCoins = AppUtils.getInt(coinsView);
        int newCoins = 0;
        if (amount == 100) {
            newCoins = oldCoins - 12000;
        }
        if (amount == 50) {
            newCoins = oldCoins - 6000;
        }

        HashMap<String, Object> updates = new HashMap<>();

        // The keys are slash-separated paths from the root, so only Users/<uid>/coins and the new
        // request node change, and the user's other fields are left as they are.
        updates.put("Users/" + currentUser.getUid() + "/coins", newCoins);
        updates.put("Withdraw/" + currentUser.getUid() + "/" + requestId, fields);
        // The button stays disabled while the write is in flight so repeated taps cannot send a
        // second deduction. The completion callback re-enables it on both success and failure.
        submitButton.setEnabled(false);
        FirebaseDatabase.getInstance().getReference()
                .updateChildren(updates)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete( Task<Void> task) {
                        submitButton.setEnabled(true);
                        if (task.isSuccessful()) {
                            Toast.makeText(submitButton.getContext(), R.string.Successfully_Completed, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(submitButton.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }
}
