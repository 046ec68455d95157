/*
 * Shows the signed-in user's withdrawal records as a vertical list that updates live from the
 * Realtime Database node Withdraw/<uid>. It also loads a Unity banner and an Audience Network
 * banner into one container. onCreate gives historyList to the adapter, then attaches a value
 * listener that clears and refills that same list instance and tells the adapter to redraw.
 * onDestroy detaches the listener from the same path, so the list and adapter stop being touched
 * once the screen is gone.
 */
package com.norronia.earnmoneyapp;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.norronia.earnmoneyapp.model.HistoryModel;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.HistoryAdapter;
import app.listeners.HistoryBannerListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class HistoryActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Filled only inside onDataChange, and cleared and refilled there rather than reassigned, so
     * the instance handed to the adapter stays the one that is changed.
     */
    public List<HistoryModel> historyList;
    /**
     * Read once in onCreate; both onCreate and onDestroy call getUid on it, so this screen needs a
     * signed-in user when it opens.
     */
    public FirebaseUser user;
    /**
     * Points at the Withdraw root; the per-user child is built from it both to attach and to
     * detach the listener, so both calls target the same path.
     */
    public DatabaseReference withdrawals;
    public ValueEventListener historyListener;
    public HistoryAdapter adapter;

    public BannerView unityBanner;
    public AdView fbBanner;
    public String unityPlacementId = "Banner_Android";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_history);

        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        unityBanner = new BannerView(this, unityPlacementId,
                new UnityBannerSize(320, 50));
        // The listener is set before load so that it receives the load result.
        unityBanner.setListener(new HistoryBannerListener(this));
        bannerContainer.addView(unityBanner);
        unityBanner.load();

        fbBanner = new AdView(this, getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
        // This resolves the same banner_container as above, so both banners stack in one
        // LinearLayout in the order added, with the Unity banner first.
        LinearLayout fbBannerContainer = findViewById(R.id.banner_container);
        fbBannerContainer.addView(fbBanner);

        fbBanner.loadAd();

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Redeem History");
        }

        recyclerView = findViewById(R.id.recyclerView);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        user = auth.getCurrentUser();
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        withdrawals = db.getReference().child("Withdraw");

        AudienceNetworkAds.initialize(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        historyList = new ArrayList<HistoryModel>();
        adapter = new HistoryAdapter(historyList);
        recyclerView.setAdapter(adapter);

        // Each user's records sit under their uid, so this listener sees only Withdraw/<uid>.
        DatabaseReference userHistory = withdrawals.child(user.getUid());
        // This listener stays attached until onDestroy. onDataChange runs once with the current
        // data, then again on every later change to the node.
        historyListener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                // After a cancel no data arrives, so the screen shows the error and closes;
                // onDestroy still detaches the listener.
                Toast.makeText(HistoryActivity.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onDataChange(final DataSnapshot snapshot) {
                // The snapshot always holds every child, so clearing makes each callback a full
                // replacement. For example, with two records and then a third added, the list goes
                // from 2 to empty to 3, not to 5.
                historyList.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    // Each child is mapped onto HistoryModel and added in the snapshot's child
                    // order.
                    HistoryModel entry = child.getValue(HistoryModel.class);
                    historyList.add(entry);
                }
                // A full refresh is used because the whole list was rebuilt, not edited item by
                // item.
                adapter.notifyDataSetChanged();
            }
        };
        userHistory.addValueEventListener(historyListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same listener object and the same path as the attach call are needed here, or the
        // removal would not match the registration.
        withdrawals.child(user.getUid()).removeEventListener(historyListener);
    }
}
