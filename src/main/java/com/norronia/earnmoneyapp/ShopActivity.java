/*
 * Shop screen that lists redeemable offers, such as game currency packs, calling credit, PayPal
 * amounts and data bundles. Each card gets its own listener class, and each listener holds this
 * activity. The signed-in user's balance is tracked live through a Firebase Realtime Database
 * listener on Users/<uid>, which is handled by ShopBalanceCallback. That listener is registered in
 * onCreate. Its returned handle is kept so onDestroy can detach the same instance. On Android 8.0
 * and later, creation also registers a notification channel.
 */
package com.norronia.earnmoneyapp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.listeners.ShopBalanceCallback;
import app.listeners.ShopCallClickListener;
import app.listeners.ShopCallClickListener2;
import app.listeners.ShopClickListener;
import app.listeners.ShopDialogClickListener;
import app.listeners.ShopDialogClickListener2;
import app.listeners.ShopDialogOpener;
import app.listeners.ShopEtisalatClickListener;
import app.listeners.ShopEtisalatDialogClickListener;
import app.listeners.ShopFreeClickListener;
import app.listeners.ShopFreeDialogClickListener;
import app.listeners.ShopFreeDialogListener;
import app.listeners.ShopLiteDialogClickListener;
import app.studio.earnmoney.ShopLordsClickListener2;
import app.listeners.ShopMobileLedendDialogListener;
import app.listeners.ShopPaymentClick;
import app.listeners.ShopPaymentClickListener;
import app.listeners.ShopPaymentClickListener2;
import app.listeners.ShopPaymentClickListener3;
import app.listeners.ShopPaymentClickListener4;
import app.listeners.ShopPaymentClickListener5;
import app.listeners.ShopPaymentDialogClickListener;
import app.listeners.ShopPaymentDialogListener;
import app.listeners.ShopPaymentListener;
import app.listeners.ShopPaypalClickListener;
import app.studio.earnmoney.ShopPubgClickListener;
import app.listeners.ShopRedeemClickListener;
import app.listeners.ShopVodafoneClickListener;
import app.listeners.ShopVodafoneClickListener2;
import app.listeners.ShopWeDialogListener;
import app.listeners.LordsShopClickListener;
import app.listeners.LiteRedeemClickListener;
import app.listeners.EtisalatPaymentOpenListener;
import app.listeners.OpenWalletDialogListener;
import app.listeners.VodafonePaymentListener;
import app.picker.ThemeHelper;

public class ShopActivity extends AppCompatActivity {
    public FirebaseAuth auth;
    public FirebaseUser user;
    public TextView coinsText;
    public DatabaseReference userReference;
    /**
     * Holds the instance returned by addValueEventListener, because removeEventListener needs that
     * exact object to detach.
     */
    private ValueEventListener balanceListener;
    /** Read (and unused) by some card listeners. */
    public static final int NO_FLAGS = 0;
    /**
     * Static, so one value is shared by every ShopActivity instance and survives recreation while
     * the process lives; this class never writes it.
     */
    public static int counter;
    /**
     * Each field name encodes its offer and amount and is bound to the view id of the matching
     * name below; the card-to-listener pairing is set only in onCreate.
     */
    public CardView pubg325Card, pubg660Card, pubg1800Card, pubg3850Card, pubg8100Card, pubg16200Card, pubg32400Card, free583Card, free1188Card, free2440Card,
            mobile278Card, mobile571Card, mobile1167Card, lite380Card, lite1020Card, lite2100Card, lords599Card, lords1500Card, lords3000Card,
            call500Card, call1100Card, call2400Card, paypal5Card, paypal10Card, paypal25Card, we140GBCard, we250GBCard, we400GBCard, vodafone140GBCard, vodafone250GBCard,
            vodafone300GBCard, etisalat140GBCard, etisalat250GBCard, etisalat300GBCard;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView so the inflated cards use the night or light
        // style.
        if (ThemeHelper.isNightMode(getApplicationContext())) ThemeHelper.applyDarkTheme(this);
        else ThemeHelper.applyLightTheme(this);
        setContentView(R.layout.activity_shop);

        pubg325Card = findViewById(R.id.pubg325);
        pubg660Card = findViewById(R.id.pubg660);
        pubg1800Card = findViewById(R.id.pubg1800);
        pubg3850Card = findViewById(R.id.pubg3850);
        pubg8100Card = findViewById(R.id.pubg8100);
        pubg16200Card = findViewById(R.id.pubg16200);
        pubg32400Card = findViewById(R.id.pubg32400);
        free583Card = findViewById(R.id.free583);
        free1188Card = findViewById(R.id.free1188);
        free2440Card = findViewById(R.id.free2440);
        mobile278Card = findViewById(R.id.mobile278);
        mobile571Card = findViewById(R.id.mobile571);
        mobile1167Card = findViewById(R.id.mobile1167);
        lite380Card = findViewById(R.id.lite380);
        lite1020Card = findViewById(R.id.lite1020);
        lite2100Card = findViewById(R.id.lite2100);
        lords599Card = findViewById(R.id.lords599);
        lords1500Card = findViewById(R.id.lords1500);
        lords3000Card = findViewById(R.id.lords3000);
        call500Card = findViewById(R.id.call500);
        call1100Card = findViewById(R.id.call1100);
        call2400Card = findViewById(R.id.call2400);
        // The layout id is spelled paybal5 while the sibling ids use paypal; the field is bound to
        // it as spelled.
        paypal5Card = findViewById(R.id.paybal5);
        paypal10Card = findViewById(R.id.paypal10);
        paypal25Card = findViewById(R.id.paypal25);
        we140GBCard = findViewById(R.id.we140GB);
        we250GBCard = findViewById(R.id.we250GB);
        we400GBCard = findViewById(R.id.we400GB);
        // The Vodafone and Etisalat ids start with a capital letter, unlike the other ids, and
        // must match the layout as written.
        vodafone140GBCard = findViewById(R.id.Vodafone140GB);
        vodafone250GBCard = findViewById(R.id.Vodafone250GB);
        vodafone300GBCard = findViewById(R.id.Vodafone300GB);
        etisalat140GBCard = findViewById(R.id.Etisalat140GB);
        etisalat250GBCard = findViewById(R.id.Etisalat250GB);
        etisalat300GBCard = findViewById(R.id.Etisalat300GB);
        coinsText = findViewById(R.id.coinsTv);
        auth = FirebaseAuth.getInstance();
        // getCurrentUser returns null when nobody is signed in, and getUid is called on it next,
        // so this screen must only be opened with a signed-in user.
        user = auth.getCurrentUser();
        // The balance node is Users/<uid>, the same path WatchActivity writes coins to.
        userReference = FirebaseDatabase.getInstance().getReference().child("Users").child(user.getUid());
        // A value listener fires once with the current data and again on every change, so the
        // shown balance stays current while the screen is open.
        balanceListener = userReference.addValueEventListener(new ShopBalanceCallback(this));
        // Every card gets a distinct listener class; the offer a tap acts on is set by this
        // pairing, so swapping cards means swapping listeners too.
        pubg325Card.setOnClickListener(new ShopPaymentClick(this));
        pubg660Card.setOnClickListener(new ShopPaymentDialogClickListener(this));

        pubg1800Card.setOnClickListener(new ShopPaymentClickListener(this));

        pubg3850Card.setOnClickListener(new ShopPaymentDialogListener(this));

        pubg8100Card.setOnClickListener(new ShopPaymentClickListener4(this));

        pubg16200Card.setOnClickListener(new ShopPaymentClickListener2(this));

        pubg32400Card.setOnClickListener(new ShopPubgClickListener(this));

        free583Card.setOnClickListener(new ShopFreeDialogListener(this));

        free1188Card.setOnClickListener(new ShopFreeClickListener(this));

        free2440Card.setOnClickListener(new ShopFreeDialogClickListener(this));

        mobile278Card.setOnClickListener(new ShopMobileLedendDialogListener(this));

        mobile571Card.setOnClickListener(new ShopPaymentClickListener3(this));

        mobile1167Card.setOnClickListener(new ShopDialogClickListener(this));

        lite380Card.setOnClickListener(new LiteRedeemClickListener(this));

        lite1020Card.setOnClickListener(new ShopLiteDialogClickListener(this));

        lite2100Card.setOnClickListener(new ShopPaymentListener(this));

        lords599Card.setOnClickListener(new LordsShopClickListener(this));

        lords1500Card.setOnClickListener(new ShopLordsClickListener2(this));

        lords3000Card.setOnClickListener(new ShopRedeemClickListener(this));

        call500Card.setOnClickListener(new ShopCallClickListener(this));

        call1100Card.setOnClickListener(new ShopCallClickListener2(this));

        call2400Card.setOnClickListener(new ShopPaymentClickListener5(this));

        paypal5Card.setOnClickListener(new ShopDialogClickListener2(this));

        paypal10Card.setOnClickListener(new ShopClickListener(this));

        paypal25Card.setOnClickListener(new ShopPaypalClickListener(this));

        we140GBCard.setOnClickListener(new OpenWalletDialogListener(this));

        we250GBCard.setOnClickListener(new ShopDialogOpener(this));

        we400GBCard.setOnClickListener(new ShopWeDialogListener(this));

        vodafone140GBCard.setOnClickListener(new ShopVodafoneClickListener(this));

        vodafone250GBCard.setOnClickListener(new VodafonePaymentListener(this));

        vodafone300GBCard.setOnClickListener(new ShopVodafoneClickListener2(this));

        etisalat140GBCard.setOnClickListener(new EtisalatPaymentOpenListener(this));

        etisalat250GBCard.setOnClickListener(new ShopEtisalatClickListener(this));

        etisalat300GBCard.setOnClickListener(new ShopEtisalatDialogClickListener(this));

        // NotificationChannel exists only from API 26, hence the version check; creating a channel
        // whose id already exists does not duplicate it, so repeated onCreate calls are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id and the user-visible name are both "no", at default importance.
            NotificationChannel notificationChannel = new NotificationChannel("no", "no",
                    NotificationManager.IMPORTANCE_DEFAULT);

            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(notificationChannel);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching on destroy stops the database from delivering balance updates to an activity
        // whose views are gone.
        userReference.removeEventListener(balanceListener);
    }
}
