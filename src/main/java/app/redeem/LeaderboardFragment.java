/*
 * Shows every user in a list ranked by coin balance. onCreateView inflates the layout, wraps it in
 * a ListLayoutBinding and attaches a LeaderboardAdapter that holds the same usersList instance
 * this method fills. It then registers a live listener on the Users node ordered by the coins
 * child. Each delivery refills usersList from the snapshot and reverses it, so the adapter sees
 * the highest balances first.
 */
package app.redeem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.model.ProfileModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.listeners.LeaderboardAdapter;
import app.binding.ListLayoutBinding;

public class LeaderboardFragment extends Fragment {

    public ListLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_leaderboards, container, false);
        FrameLayout frameLayout = (FrameLayout) root;
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        // Fails at once, with the resource name in the message, when the layout has no
        // RecyclerView, instead of failing later on a null adapter call.
        if (recyclerView == null) {
            String resourceName = root.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new ListLayoutBinding((FrameLayout) root, frameLayout, recyclerView);

        FirebaseDatabase database = FirebaseDatabase.getInstance();

        final ArrayList<ProfileModel> usersList = new ArrayList<>();
        final LeaderboardAdapter adapter = new LeaderboardAdapter(getContext(), usersList);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // users ordered by their coins
        Query usersByCoins = database.getReference("Users")
                .orderByChild("coins");

        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // The listener stays attached and fires again on every change under Users, so the
                // list is emptied first; otherwise each delivery would append a second copy of
                // every user.
                usersList.clear();

                Iterable<DataSnapshot> children = snapshot.getChildren();
                Iterator<DataSnapshot> iterator = children.iterator();
                while (iterator.hasNext()) {
                    ProfileModel userModel = iterator.next().getValue(ProfileModel.class);
                    usersList.add(userModel);
                }

                adapter.notifyDataSetChanged();
                // Firebase delivers children in ascending coins order, so reversing puts the
                // richest first: balances 10, 50 and 30 arrive as 10, 30, 50 and end as 50, 30,
                // 10.
                Collections.reverse(usersList);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        // A value listener rather than a single read, so the ranking refreshes whenever any user's
        // coins change.
        usersByCoins.addValueEventListener(listener);

        // headerFrame is the inflated root, passed to the binding as both of its first two
        // arguments.
        return binding.headerFrame;
    }
}
