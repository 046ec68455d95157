/*
 * Hosts one screen chosen by the integer "position" intent extra. onCreate inflates the layout,
 * installs the toolbar as the action bar and stores the frame container. It then maps the extra to
 * a title and a fragment, and replaceFragment swaps that fragment into the container. frameLayout
 * must be assigned before replaceFragment runs, because the transaction targets its view id.
 * Values 1 to 12 set a title and a fragment, 13 sets only a fragment, and 0 or any other number
 * leaves the container empty.
 */
package com.norronia.earnmoneyapp.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norronia.earnmoneyapp.R;

import androidx.appcompat.app.AppCompatActivity;

import app.redeem.AboutFragment;
import app.redeem.CashWithdrawFragment;
import app.redeem.EtisalatFragment;
import app.redeem.FreeFragment;
import app.redeem.GiftCardFragment;
import app.redeem.LeaderboardFragment;
import app.redeem.LuckySpinFragment;
import app.redeem.MobileWithdrawFragment;
import app.redeem.PayPalFragment;
import app.redeem.PubgFragment;
import app.redeem.VodafoneFragment;
import app.redeem.WirelessOffersFragment;
import app.redeem.WithdrawHost;

public class FragmentReblacerActivity extends AppCompatActivity {
    /**
     * Container whose id every fragment transaction targets; it is null until onCreate assigns it.
     */
    public FrameLayout frameLayout;

    /**
     * Replaces whatever fills the container, sliding the new fragment in from the left and the old
     * one out to the right. The two zero arguments leave pops unanimated. The transaction is never
     * added to the back stack, so Back leaves the activity instead of restoring an earlier
     * fragment.
     */
    public void replaceFragment(Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right, 0, 0);
        fragmentTransaction.replace(frameLayout.getId(), fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_reblacer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        frameLayout=findViewById(R.id.frameLayout);
        // A missing extra yields 0, which matches none of the branches below.
        int fragmentType = getIntent().getIntExtra("position",0);

        // These are separate ifs, but they all test one value, so at most one branch runs. The
        // action bar is null-checked because getSupportActionBar returns null when no action bar
        // is installed.
        if (fragmentType==1){
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("Amazon");
            }
            replaceFragment(new WithdrawHost());
        }

        if (fragmentType==2){
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("Lucky Spin");
            }
            replaceFragment(new LuckySpinFragment());
        }

        if (fragmentType==3){
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("About");
            }
            replaceFragment(new AboutFragment());
        }

        if (fragmentType==4){
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("Phone");
            }
            replaceFragment(new MobileWithdrawFragment());
        }
        if (fragmentType==5){
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("Google Play");
            }
            replaceFragment(new GiftCardFragment());
        }
        if (fragmentType==6){
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("FREE FIRE");
            }
            replaceFragment(new FreeFragment());
        }
        if (fragmentType==7){
            if (getSupportActionBar() !=null){
                getSupportActionBar().setTitle("PUBG MOBILE");
            }
            replaceFragment(new PubgFragment());
        }
        if (fragmentType==8){
            if (getSupportActionBar() !=null){
                getSupportActionBar().setTitle("Vodafone Cash");
            }
            replaceFragment(new CashWithdrawFragment());
        }
        if (fragmentType==9){
            if (getSupportActionBar() !=null){
                getSupportActionBar().setTitle("PayPal");
            }
            replaceFragment(new PayPalFragment());
        }
        if (fragmentType==10){
            if (getSupportActionBar() !=null){
                getSupportActionBar().setTitle("We");
            }
            replaceFragment(new WirelessOffersFragment());
        }
        if (fragmentType==11){
            if (getSupportActionBar() !=null){
                getSupportActionBar().setTitle("Vodafone");
            }
            replaceFragment(new VodafoneFragment());
        }
        if (fragmentType==12){
            if (getSupportActionBar() !=null){
                getSupportActionBar().setTitle("Etisalat");
            }
            replaceFragment(new EtisalatFragment());
        }
        // This case sets no title, so the toolbar keeps whatever title it already shows.
        if (fragmentType==13){
            replaceFragment(new LeaderboardFragment());
        }
    }
}
