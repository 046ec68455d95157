/*
 * Lets a signed-in user trade displayed coins for a cash withdrawal request, and shows two banner
 * ads. onViewCreated binds the views, attaches a live listener on the user's node that keeps
 * coinsText current, and wires the submit button. tryWithdraw checks the balance read back from
 * coinsText against the price of the chosen amount; when it is enough, submitWithdrawal writes the
 * reduced balance and a pending withdrawal record together. onDestroyView detaches the coins
 * listener from the same node it was attached to.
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

import androidx.annotation.NonNull;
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

import app.base.util.helpers.AppUtils;
import app.picker.ThemeHelper;

public class CashWithdrawFragment extends RedeemParentFragment {
    public EditText nameInput;
    public EditText phoneInput;
    public TextView coinsText;
    public DatabaseReference withdrawRef;
    public DatabaseReference usersRef;
    public Dialog loadingDialog;
    public FirebaseUser user;
    public Button submitButton;
    public RadioGroup methodGroup;
    public AdView adView;
    public BannerView unityBanner;
    public String bannerPlacementId = "Banner_Android";
    /**
     * Kept in a field so onDestroyView can remove the exact instance that onViewCreated
     * registered.
     */
    public CoinsTextListener coinsListener;


    public CashWithdrawFragment() {
        // Required empty public constructor
    }

    /**
     * Prices are 3000 coins for amount 5 and 6000 for amount 10, compared against the number
     * parsed from coinsText. For example, with 4500 coins, amount 5 is submitted while amount 10
     * shows the not-enough-coins toast. Any other amount matches neither branch, so nothing is
     * written and no toast appears.
     */
    public static void tryWithdraw(CashWithdrawFragment fragment, String name, String phone, int amount) {
        int coins = AppUtils.getInt(fragment.coinsText);
        if (amount == 5 ) {
            if (coins >= 3000) {
                fragment.submitWithdrawal(name, phone, amount);
            }else{
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.You_do_not_have_enough_coins), Toast.LENGTH_SHORT).show();
            }
        }
        if (amount == 10){
            if (coins >= 6000) {
                fragment.submitWithdrawal(name, phone, amount);
            }else{
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.You_do_not_have_enough_coins), Toast.LENGTH_SHORT).show();
            }
        }
    }
    public final void submitWithdrawal(String name, String phone, int value) {

        // Needs user, which onViewCreated sets. push().getKey() generates the key locally, so the
        // record id is known before anything is sent.
        withdrawRef = AppUtils.reference("Withdraw").child(user.getUid());
        String id = withdrawRef.push().getKey();
        HashMap<String, Object> withdrawData = new HashMap<>();


        if (value == 5){withdrawData.put("amount", 5);}
        if (value == 10){withdrawData.put("amount", 10);}
        withdrawData.put("phone", phone);

        withdrawData.put("name", name);
        withdrawData.put("id", id);
        withdrawData.put("type", "Vodafone Cash");
        withdrawData.put("status", "Pending");
        withdrawData.put("image", "https://h.top4top.io/p_1984aa9ss1.png");
        withdrawData.put("uid", user.getUid());
        // The new balance is the displayed balance minus the price: 6000 for 10 and 3000 for 5. So
        // 7000 displayed coins become 1000 after a withdrawal of 10.
        int coins = AppUtils.getInt(coinsText);
        if (value == 10){coins -= 6000;}
        else if (value == 5){coins -= 3000;}
        else {coins = 0;}
        HashMap<String, Object> coinsUpdate = new HashMap<>();
        // Both paths are relative to the database root, so a single updateChildren call sets the
        // balance and creates the record under Withdraw/<uid>/<id>. Firebase applies a multi-path
        // update as one write, so either both change or neither does.
        coinsUpdate.put("Users/" + user.getUid() + "/coins", coins);
        coinsUpdate.put("Withdraw/" + user.getUid() + "/" + id, withdrawData);
        // Disabled until the write completes, so repeated taps cannot start overlapping requests.
        // The callback re-enables it after success and after failure alike.
        submitButton.setEnabled(false);
        FirebaseDatabase.getInstance().getReference().updateChildren(coinsUpdate).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                submitButton.setEnabled(true);
                if (task.isSuccessful()) {
                    Toast.makeText(submitButton.getContext(), R.string.Successfully_Completed, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(submitButton.getContext(), "Error: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Picks the night or light theme for the host activity on every view creation, before the
        // layout is inflated.
        if (ThemeHelper.isNightMode(getLifecycleActivity().getApplicationContext())){
            ThemeHelper.applyDarkTheme(getLifecycleActivity());
        }else {
            ThemeHelper.applyLightTheme(getLifecycleActivity());
        }
        return inflater.inflate(R.layout.fragment_cash, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        methodGroup = (RadioGroup) view.findViewById(R.id.radioGroup6);
        submitButton = (Button) view.findViewById(R.id.submitBtn6);
        coinsText = (TextView) view.findViewById(R.id.coinsTv6);
        nameInput = (EditText) view.findViewById(R.id.nameET6);
        phoneInput = (EditText) view.findViewById(R.id.numberET6);

        // The loading dialog gets a transparent window background. Because it is not cancelable,
        // it can only be dismissed from code.
        loadingDialog = new Dialog(getContext());
        loadingDialog.setContentView(R.layout.loading_dialog);
        if (loadingDialog.getWindow() != null){
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        loadingDialog.setCancelable(false);
        usersRef = FirebaseDatabase.getInstance().getReference().child("Users");
        user = FirebaseAuth.getInstance().getCurrentUser();
        // Requires a signed-in user, because getUid is called on the current user without a null
        // check. The value listener fires for every change on Users/<uid> until onDestroyView
        // removes it.
        Query userQuery = usersRef.child(user.getUid());
        coinsListener = new CoinsTextListener(this);
        // registers the coins listener on the user's node
        userQuery.addValueEventListener(coinsListener);
        submitButton.setOnClickListener(new PhoneRedeemClickListener(this));
        // Adview
        adView = new AdView(getContext(), getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
        final LinearLayout adContainer = (LinearLayout) view.findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        // Unity banner ad
        final LinearLayout unityBannerContainer = (LinearLayout) view.findViewById(R.id.banner_container);
        // A 320x50 Unity banner for the Banner_Android placement. All of its listener callbacks
        // are empty, so load results are ignored.
        unityBanner = new BannerView(getLifecycleActivity(), bannerPlacementId, new UnityBannerSize(320, 50));
        unityBanner.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {

            }

            @Override
            public void onBannerClick(BannerView bannerView) {

            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {

            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {

            }
        });
        unityBannerContainer.addView(unityBanner);
        unityBanner.load();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removal must use the same Users/<uid> path and the same listener instance that were
        // registered; otherwise the listener keeps updating coinsText after the view is gone.
        usersRef.child(user.getUid()).removeEventListener(coinsListener);
    }


}
