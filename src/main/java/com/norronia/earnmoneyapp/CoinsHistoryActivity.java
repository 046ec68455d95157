/*
 * Attaches a lasting listener to the user's history node and shares one list with HistoryAdapter2.
 * Each update clears that list, reads every entry back into CoinsModelHistory and redraws. A
 * failed or denied read shows the error and closes the screen.
 */
package com.norronia.earnmoneyapp;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.norronia.earnmoneyapp.model.CoinsModelHistory;

import java.util.ArrayList;
import java.util.List;

import app.listeners.HistoryAdapter2;

/** Shows the signed-in user's coins earned, the entries under History Coins/<uid>, opened from Profile. */
public class CoinsHistoryActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public List<CoinsModelHistory> coinsHistoryList = new ArrayList<>();
    public HistoryAdapter2 adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setTitle("Coins History");

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryAdapter2(coinsHistoryList);
        recyclerView.setAdapter(adapter);

        // Requires a signed-in user, because getCurrentUser returns null when nobody is signed in.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirebaseDatabase.getInstance().getReference().child("History Coins").child(uid)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // Each snapshot holds the whole node, so the list is cleared first; this
                        // way an update replaces the entries instead of adding duplicates.
                        coinsHistoryList.clear();
                        for (DataSnapshot entry : snapshot.getChildren()) {
                            coinsHistoryList.add(entry.getValue(CoinsModelHistory.class));
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        Toast.makeText(CoinsHistoryActivity.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }
}
