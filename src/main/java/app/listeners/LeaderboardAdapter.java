/*
 * A RecyclerView adapter over a list it keeps by reference: onCreateViewHolder inflates
 * leaderboard_item and caches its three TextViews in a RowHolder, and onBindViewHolder fills them
 * from the ProfileModel at that position. Changes to the list appear only after the caller
 * notifies the adapter.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.model.ProfileModel;

import java.util.ArrayList;

/** The leaderboard rows: rank, name and coins of each user, in the list's order. */
public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.RowHolder> {

    public final Context context;
    public final ArrayList<ProfileModel> users;

    public LeaderboardAdapter(Context context, ArrayList<ProfileModel> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView itself adds the row to the parent.
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.leaderboard_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        ProfileModel user = users.get(position);
        // The rank is the 1-based position, so the list must already be in ranking order; the
        // first row shows 1.
        holder.rank.setText(String.valueOf(position + 1));
        holder.name.setText(user.getName());
        holder.coins.setText(String.valueOf(user.getCoins()));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView rank;
        public final TextView name;
        public final TextView coins;

        public RowHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, so binding a row needs no findViewById.
            rank = itemView.findViewById(R.id.rank);
            name = itemView.findViewById(R.id.name);
            coins = itemView.findViewById(R.id.coins);
        }
    }
}
