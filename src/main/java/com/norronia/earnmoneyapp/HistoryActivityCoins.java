/*
 * Shows the signed-in user's coin withdrawal records as a live vertical list, read from the
 * Realtime Database node "Withdraw Coins"/<uid>, with a single Unity banner above. onCreate gives
 * historyCoinsList to the adapter and attaches a value listener that rebuilds that list on every
 * data change and redraws the adapter. onDestroy removes that listener from the same path.
 */
package com.norronia.earnmoneyapp;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.norronia.earnmoneyapp.model.HistoryModelCoins;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.HistoryCoinsAdapter;
import app.listeners.HistoryCoinsBannerListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class HistoryActivityCoins extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Changed only in onDataChange, by clearing and refilling this instance that the adapter was
     * built with.
     */
    public List<HistoryModelCoins> historyCoinsList;
    /**
     * getUid is called on this in both onCreate and onDestroy, so a signed-in user is required.
     */
    public FirebaseUser user;
    public DatabaseReference withdrawals;
    public ValueEventListener historyListener;
    public HistoryCoinsAdapter adapter;

    public String unityPlacementId = "Banner_Android";
    public BannerView unityBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_coins);

        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        unityBanner = new BannerView(this, unityPlacementId,
                new UnityBannerSize(320, 50));
        // Registered before load so that the load result reaches the listener.
        unityBanner.setListener(new HistoryCoinsBannerListener(this));
        bannerContainer.addView(unityBanner);
        unityBanner.load();

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Redeem History Coins");
        }

        recyclerView = findViewById(R.id.recyclerView);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        user = auth.getCurrentUser();
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        // The node name contains a space, so this path differs from the one the cash history
        // screen reads.
        withdrawals = db.getReference().child("Withdraw Coins");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        historyCoinsList = new ArrayList<HistoryModelCoins>();
        adapter = new HistoryCoinsAdapter(historyCoinsList);
        recyclerView.setAdapter(adapter);

        // This path is rebuilt from withdrawals in onDestroy to detach the same registration.
        DatabaseReference userHistory = withdrawals.child(user.getUid());
        // This listener stays attached until onDestroy. onDataChange runs once with the current
        // data, then again on every later change to the node.
        historyListener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
                // On cancel the error text is shown and the screen closes, since no further data
                // will arrive.
                Toast.makeText(HistoryActivityCoins.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onDataChange(final DataSnapshot snapshot) {
                // Clearing first stops entries from repeating, because every callback delivers all
                // children again. For example, going from 4 records to 5 gives 5 rows, not 9.
                historyCoinsList.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    // Each child is mapped onto HistoryModelCoins in snapshot order.
                    HistoryModelCoins entry = child.getValue(HistoryModelCoins.class);
                    historyCoinsList.add(entry);
                }
                // Every row is redrawn because the list was rebuilt as a whole.
                adapter.notifyDataSetChanged();
            }
        };
        userHistory.addValueEventListener(historyListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener stops later database changes from updating a list and adapter that
        // belong to a destroyed screen.
        withdrawals.child(user.getUid()).removeEventListener(historyListener);
    }
}
