/*
 * Uses the same container-swapping pattern as the position-driven host, but is keyed by the
 * "Ranking" extra and inflates fragment_ranking. A value of 1 shows the leaderboard, 2 the spin
 * screen and 3 the about screen; the default 0 or any other value leaves the frame empty. No title
 * is set in any case.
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
import app.redeem.LeaderboardFragment;
import app.redeem.LuckySpinFragment;

public class ranking extends AppCompatActivity {
    public FrameLayout frameLayout;

    /**
     * Swaps the frame's content without a back-stack entry and animates only enter and exit;
     * frameLayout must already be assigned.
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
        setContentView(R.layout.fragment_ranking);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        frameLayout=findViewById(R.id.frameLayout);
        // A missing extra reads as 0, so nothing is shown.
        int rankingType = getIntent().getIntExtra("Ranking",0);
        if (rankingType==1){
            replaceFragment(new LeaderboardFragment());
        }
        if (rankingType==2){
            replaceFragment(new LuckySpinFragment());
        }
        if (rankingType==3){
            replaceFragment(new AboutFragment());
        }
    }
}
