/*
 * Lets a signed-in user trade coins for a gift code and receive it as a PDF. onViewCreated binds
 * the radio group, submit button and coins label, attaches a Firebase listener on the user's
 * profile, and loads a Facebook banner and a Unity banner into one container. checkCoinsAndRedeem
 * checks the balance for a face value of 5 or 10 and calls redeemGiftCard. That method reads one
 * random matching code, has recordRedemption deduct coins and log a pending withdrawal, then draws
 * the details into a PDF and asks the system to open it. onDestroyView detaches the profile
 * listener.
 */
package app.redeem;

import app.util.AppUtils;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.model.GoogleModel;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;

import app.picker.ThemeHelper;

public class GiftCardFragment extends RedeemParentFragment {

    public RadioGroup paymentGroup;
    public Button submitButton;
    /**
     * recordRedemption parses this label's text as the balance to deduct from, so the deduction
     * uses whatever value the label shows at that moment.
     */
    public TextView coinsText;
    public DatabaseReference usersRef;
    public FirebaseUser currentUser;
    /**
     * Name and email printed into the redemption PDF.
     */
    public String userName;
    public String userEmail;
    public Dialog loadingDialog;
    public AdView bannerAd;
    public DatabaseReference giftCardRef;
    public Query codeQuery;
    public BannerView bannerView;
    public String bannerPlacementId = "Banner_Android";
    /**
     * Held in a field so that onDestroyView can remove the exact instance that onViewCreated
     * added.
     */
    public ProfileValueListener coinsListener;


    public GiftCardFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The theme is applied to the host activity before inflating, so the layout is built with
        // the night or light theme.
        if (ThemeHelper.isNightMode(getLifecycleActivity().getApplicationContext())) {
            ThemeHelper.applyDarkTheme(getLifecycleActivity());
        } else {
            ThemeHelper.applyLightTheme(getLifecycleActivity());
        }
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_google, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Init vars
        paymentGroup = view.findViewById(R.id.radioGroup);
        submitButton = view.findViewById(R.id.submitBtn);
        coinsText = view.findViewById(R.id.coinsTv);
        loadingDialog = new Dialog(getContext());
        loadingDialog.setContentView(R.layout.loading_dialog);
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Not cancelable, so the user cannot close it while a code query runs; the query callbacks
        // dismiss it on error or when no code is left.
        loadingDialog.setCancelable(false);
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        usersRef = FirebaseDatabase.getInstance().getReference().child("Users");
        // Listens to Users/<uid>. getCurrentUser() must be non-null here, so this screen needs a
        // signed-in user.
        Query userRef = usersRef.child(currentUser.getUid());
        coinsListener = new ProfileValueListener(this);
        userRef.addValueEventListener(coinsListener);
        submitButton.setOnClickListener(new GiftCardClickListener(this));
        bannerAd = new AdView(getContext(), getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = view.findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();
        // Uses the same banner_container id as the Facebook banner, so the Unity banner is added
        // after it in the same LinearLayout.
        final LinearLayout unityBannerContainer = view.findViewById(R.id.banner_container);
        bannerView = new BannerView(getLifecycleActivity(), bannerPlacementId,
                new UnityBannerSize(320, 50));
        // Set the listener for banner lifecycle events:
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
        // Add the banner to your view hierarchy:
        unityBannerContainer.addView(bannerView);
        bannerView.load();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches from the same Users/<uid> path with the same listener instance; a different
        // instance would not match, and the original would stay attached.
        usersRef.child(currentUser.getUid()).removeEventListener(coinsListener);
    }

    /**
     * Maps a face value to a method code and coin price. A value of 5 needs at least 3000 coins
     * and becomes method 1; 10 needs at least 6000 and becomes method 2. Any other value returns
     * silently. For example, 10 with 5500 coins shows the not-enough-coins toast, while exactly
     * 6000 redeems.
     */
    public static void checkCoinsAndRedeem(GiftCardFragment fragment, int method, int coins) {
        if (method == 5) {
            if (coins >= 3000) {
                fragment.redeemGiftCard(1);
            } else {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.You_do_not_have_enough_coins), Toast.LENGTH_SHORT).show();
            }
        } else if (method == 10) {
            if (coins >= 6000) {
                fragment.redeemGiftCard(2);
            } else {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.You_do_not_have_enough_coins), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the loading dialog and runs a single read of the Gift Cards/Google children whose
     * google field equals 5 or 10. Only method 1 or 2 builds a query, and checkCoinsAndRedeem
     * passes nothing else.
     */
    public final void redeemGiftCard(int method) {
        loadingDialog.show();
        giftCardRef = FirebaseDatabase.getInstance().getReference().child("Gift Cards").child("Google");
        if (method == 1) {
            codeQuery = giftCardRef.orderByChild("google").equalTo(5.0);
        } else if (method == 2) {
            codeQuery = giftCardRef.orderByChild("google").equalTo(10.0);
        }
        codeQuery.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(getContext(), new StringBuilder("Error: ").append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();
                loadingDialog.dismiss();
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                long dataCount = snapshot.getChildrenCount();
                // No matching code is left, so the dialog closes and the method returns before any
                // coins are deducted.
                if (dataCount == 0) {
                    Toast.makeText(getContext(), getString(R.string.No_gift_codes_left), Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                    return;
                }
                Random random = new Random();
                // nextInt returns 0 to dataCount-1. For example, with 4 codes and index 2, the
                // loop skips two children and next() returns the third.
                int index = random.nextInt((int) dataCount);
                // Skip to the randomly chosen code
                Iterator<DataSnapshot> iterator = snapshot.getChildren().iterator();
                for (int k = 0; k < index; k++) {
                    iterator.next();
                }
                DataSnapshot codeSnapshot = iterator.next();
                GoogleModel model = codeSnapshot.getValue(GoogleModel.class);
                String id = model.getId();
                String googleCode = model.getGoogleCode();
                // Coins are deducted and the withdrawal is logged before the PDF is built, so both
                // writes are issued even if writing the file later fails.
                recordRedemption(method, googleCode);
                Date date = Calendar.getInstance().getTime();
                // A fixed pattern and English locale give day/month/year with 12-hour time and
                // AM/PM, whatever the device language.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy h:mm a", Locale.ENGLISH);
                String formattedDate = dateFormat.format(date);
                // Lines are joined with \n so the PDF loop can split them; the empty line before
                // the code becomes a blank row.
                StringBuilder builder = AppUtils.concatToBuilder("Date: ", formattedDate, "\nName: ");
                builder.append(userName);
                builder.append("\nEmail: ");
                builder.append(userEmail).append("\nRedeem ID: ").append(id).append("\n\nGoogle Play Code: ");
                String text = builder.append(googleCode).toString();
                PdfDocument doc = new PdfDocument();
                int pageSize = 800;
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageSize, pageSize, 1).create();
                PdfDocument.Page page = doc.startPage(pageInfo);
                Paint paint = new Paint();
                String[] lines = text.split("\n");
                for (int i = 0; i < lines.length; i++) {
                    page.getCanvas().drawText(lines[i], 10, 12 + 16 * i, paint);
                }
                doc.finishPage(page);
                // Current millis plus the uid gives each PDF its own name, so repeated redemptions
                // by the same user do not overwrite each other.
                String targetPdf = Environment.getExternalStorageDirectory() +
                        "/Earning App/Google Gift Card/" +
                        System.currentTimeMillis() + currentUser.getUid() + "googleCode.pdf";
                File file = new File(targetPdf);
                try {
                    // Write errors are only logged; the document is still closed and the viewer
                    // intent is still sent.
                    doc.writeTo(new FileOutputStream(file));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                doc.close();
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file),"application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                try {
                    // The chooser lets the user pick a PDF app; with none installed, a toast asks
                    // them to install one.
                    startActivity(Intent.createChooser(intent, "Open with"));
                } catch(ActivityNotFoundException e) {
                    Toast.makeText(getContext(), getString(R.string.Please_install_pdf_reader), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Issues two writes that do not wait on each other. The first sets the balance to the coins
     * label minus 3000 for method 1 or 6000 for method 2; for example, 7200 becomes 4200 for
     * method 1. The second adds a Withdraw/<uid>/<key> record with amount 5 or 10, type google,
     * the code under phone, and status Pending.
     */
    public final void recordRedemption(int method, String googleCode) {
        HashMap<String, Object> updateCoins = new HashMap<>();
        int coins = AppUtils.readInt(coinsText);
        HashMap<String, Object> history = new HashMap<>();
        if (method == 1) {
            coins -= 3000;
            updateCoins.put("coins", coins);
            history.put("amount", 5);
        } else if (method == 2) {
            coins -= 6000;
            updateCoins.put("coins", coins);
            history.put("amount", 10);
        }
        // SuccessDismissListener is tied only to the coins update; the withdraw record below is
        // written without waiting for it.
        usersRef.child(currentUser.getUid()).updateChildren(updateCoins).addOnCompleteListener(new SuccessDismissListener(this));
        DatabaseReference userWithdraw = FirebaseDatabase.getInstance().getReference().child("Withdraw").child(currentUser.getUid());
        // push() generates a unique key on the client, and the same key is both the record's child
        // name and its stored id.
        String id = userWithdraw.push().getKey();
        history.put("type", "google");
        history.put("phone", googleCode);
        history.put("name", " ");
        history.put("id", id);
        history.put("status", "Pending");
        history.put("image", "https://e.top4top.io/p_198411e131.png");
        history.put("uid", currentUser.getUid());
        userWithdraw.child(id).setValue(history);
    }


}
