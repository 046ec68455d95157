/*
 * Shows the redeem screen: a grid of reward cards in ten groups plus a coins label, with the
 * signed-in user's record in the realtime database watched for the whole life of the screen.
 * onCreate applies the day or night theme, inflates the layout, looks up every card, attaches a
 * value listener to the user's node at Users/<uid>, and gives each card its own click-listener
 * object constructed with this activity. The views and database handles are public fields, so any
 * object holding this activity, such as those listeners, can reach them. The value listener stays
 * attached from onCreate until onDestroy removes it, and a default-importance notification channel
 * is registered on API 26 and above.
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

import app.picker.ThemeHelper;
import app.listeners.RedeemClickListener;
import app.listeners.RedeemMethodClickListener;
import app.listeners.RedeemPaymentClickListener;
import app.listeners.OpenPaymentDialogListener;
import app.listeners.RedeemDialogOpener;
import app.listeners.RedeemLordsDialogListener;
import app.listeners.RedeemPaymentDialogListener;
import app.listeners.UserDataListener;
import app.listeners.RedeemDialogClick;
import app.listeners.RedeemDialogClickListener;
import app.listeners.Call1100ClickListener;
import app.listeners.RedeemMethodClickListener2;
import app.listeners.RedeemCallClickListener;
import app.listeners.PaypalRedeemOpenListener;
import app.listeners.PaypalDialogClickListener;
import app.listeners.RedeemPaypalDialogListener;
import app.listeners.RedeemPaymentDialogListener2;
import app.listeners.RedeemClickListener2;
import app.listeners.RedeemDialogClickListener2;
import app.listeners.RedeemDialogClickListener3;
import app.listeners.FreeRedeemClickListener;
import app.listeners.RedeemPaymentClickListener2;
import app.listeners.RedeemDialogListener;
import app.listeners.VodafoneRedeemClickListener;
import app.listeners.VodafoneDialogClickListener;
import app.listeners.Pubg16200ClickListener;
import app.listeners.Etisalat140GbClickListener;
import app.listeners.FreeRedeemClickListener2;
import app.listeners.EtisalatRedeemClickListener3;
import app.listeners.FreeRedeemClickListener3;
import app.listeners.EtisalatRedeemClickListener4;
import app.listeners.RedeemMobileClickListener;
import app.listeners.RedeemPaymentClickListener3;
import app.listeners.RedeemClickListener3;
import app.listeners.RedeemDialogClickListener4;

public class RedeemActivity extends AppCompatActivity {

    /**
     * Reward cards grouped by offer, one field per card; the number in each field name is the
     * number in the layout id it is looked up from.
     */
    public CardView pubg325Card, pubg660Card, pubg1800Card, pubg3850Card, pubg8100Card, pubg16200Card, pubg32400Card;
    public CardView free583Card, free1188Card, free2440Card;
    public CardView mobile278Card, mobile571Card, mobile1167Card;
    public CardView lite380Card, lite1020Card, lite2100Card;
    public CardView lords599Card, lords1500Card, lords3000Card;
    public CardView call500Card, call1100Card, call2400Card;
    public CardView paypal5Card, paypal10Card, paypal25Card;
    public CardView we140GbCard, we250GbCard, we400GbCard;
    public CardView vodafone140GbCard, vodafone250GbCard, vodafone300GbCard;
    public CardView etisalat140GbCard, etisalat250GbCard, etisalat300GbCard;
    /**
     * Label for the coin balance, looked up in onCreate alongside the cards.
     */
    public TextView coinsText;

    /**
     * Blank final constant, given its value exactly once by the static initializer below; Java
     * allows a static final to be assigned only there or at its declaration.
     */
    public static final int DEFAULT_FLAG ;

    /**
     * Authentication handle, the user signed in when onCreate ran, and the reference to that
     * user's node under Users.
     */
    public FirebaseAuth auth;
    public FirebaseUser currentUser;
    public DatabaseReference userRef;
    /**
     * Kept so onDestroy can detach the exact listener object that was registered, since removal
     * matches by instance.
     */
    private ValueEventListener balanceListener;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView so the inflated views pick up its
        // attributes; applying it afterwards would leave the current views styled with the old
        // theme.
        if (ThemeHelper.isNightMode(getApplicationContext())){
            ThemeHelper.applyDarkTheme(this);
        }else {
            ThemeHelper.applyLightTheme(this);
        }
        setContentView(R.layout.activity_redeem);
        // These lookups must come after setContentView; before it there is no view hierarchy and
        // findViewById returns null for each id.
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
        paypal5Card = findViewById(R.id.paybal5);
        paypal10Card = findViewById(R.id.paypal10);
        paypal25Card = findViewById(R.id.paypal25);
        we140GbCard = findViewById(R.id.we140GB);
        we250GbCard = findViewById(R.id.we250GB);
        we400GbCard = findViewById(R.id.we400GB);
        vodafone140GbCard = findViewById(R.id.Vodafone140GB);
        vodafone250GbCard = findViewById(R.id.Vodafone250GB);
        vodafone300GbCard = findViewById(R.id.Vodafone300GB);
        etisalat140GbCard = findViewById(R.id.Etisalat140GB);
        etisalat250GbCard = findViewById(R.id.Etisalat250GB);
        etisalat300GbCard = findViewById(R.id.Etisalat300GB);
        coinsText = findViewById(R.id.coinsTv);

        auth = FirebaseAuth.getInstance();
        currentUser = auth.getCurrentUser();
        // Requires a signed-in user: getCurrentUser returns null when nobody is signed in, and the
        // getUid call on it would then throw a NullPointerException before any card is wired.
        userRef = FirebaseDatabase.getInstance().getReference().child("Users").child(FirebaseAuth.getInstance().getCurrentUser().getUid());

        // addValueEventListener returns the same listener it was given; it fires once with the
        // current data and again on every change under this user's node until it is removed.
        balanceListener = userRef.addValueEventListener(new UserDataListener(this));

        // Every card gets a separate listener instance, each constructed with this activity; which
        // listener class sits on which card decides what that card does when tapped, so swapping
        // two of these lines swaps the behaviour of those cards.
        pubg325Card.setOnClickListener(new RedeemPaymentClickListener2(this));
        pubg660Card.setOnClickListener(new RedeemPaymentClickListener(this));
        pubg1800Card.setOnClickListener(new RedeemPaymentDialogListener2(this));
        pubg3850Card.setOnClickListener(new RedeemPaymentClickListener3(this));
        pubg8100Card.setOnClickListener(new RedeemMethodClickListener2(this));
        pubg16200Card.setOnClickListener(new Pubg16200ClickListener(this));
        pubg32400Card.setOnClickListener(new RedeemPaymentDialogListener(this));
        free583Card.setOnClickListener(new FreeRedeemClickListener(this));
        free1188Card.setOnClickListener(new FreeRedeemClickListener2(this));
        free2440Card.setOnClickListener(new FreeRedeemClickListener3(this));
        mobile278Card.setOnClickListener(new RedeemMobileClickListener(this));
        mobile571Card.setOnClickListener(new RedeemClickListener3(this));
        mobile1167Card.setOnClickListener(new RedeemDialogClickListener4(this));
        lite380Card.setOnClickListener(new RedeemClickListener(this));
        lite1020Card.setOnClickListener(new RedeemMethodClickListener(this));
        lite2100Card.setOnClickListener(new OpenPaymentDialogListener(this));
        lords599Card.setOnClickListener(new RedeemDialogOpener(this));
        lords1500Card.setOnClickListener(new RedeemLordsDialogListener(this));
        lords3000Card.setOnClickListener(new RedeemDialogClick(this));
        call500Card.setOnClickListener(new RedeemDialogClickListener(this));
        call1100Card.setOnClickListener(new Call1100ClickListener(this));
        call2400Card.setOnClickListener(new RedeemCallClickListener(this));
        paypal5Card.setOnClickListener(new PaypalRedeemOpenListener(this));
        paypal10Card.setOnClickListener(new PaypalDialogClickListener(this));
        paypal25Card.setOnClickListener(new RedeemPaypalDialogListener(this));
        we140GbCard.setOnClickListener(new RedeemClickListener2(this));
        we250GbCard.setOnClickListener(new RedeemDialogClickListener2(this));
        we400GbCard.setOnClickListener(new RedeemDialogClickListener3(this));
        vodafone140GbCard.setOnClickListener(new RedeemDialogListener(this));
        vodafone250GbCard.setOnClickListener(new VodafoneRedeemClickListener(this));
        vodafone300GbCard.setOnClickListener(new VodafoneDialogClickListener(this));
        etisalat140GbCard.setOnClickListener(new Etisalat140GbClickListener(this));
        etisalat250GbCard.setOnClickListener(new EtisalatRedeemClickListener3(this));
        etisalat300GbCard.setOnClickListener(new EtisalatRedeemClickListener4(this));

        // Notification channels exist only from API 26 (O), so the channel is created just there;
        // registering the same id with the same values on a later onCreate performs no operation.
        String channelId = "no";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "no";

            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this removal the database would keep calling a listener that refers to a
        // destroyed activity; it relies on onCreate having assigned both userRef and
        // balanceListener.
        userRef.removeEventListener(balanceListener);
    }
}
