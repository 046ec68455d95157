/*
 * Lists redeem history entries in a RecyclerView. onCreateViewHolder inflates the history_items
 * row into a HistoryViewHolder, and onBindViewHolder copies the phone and status text of the item
 * at that position and loads its image with Glide. The adapter holds the list it was given rather
 * than a copy of it.
 */
package app.listeners;

import app.util.AppUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.model.HistoryModel;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {

    public List<HistoryModel> historyItems;

    public HistoryAdapter(List<HistoryModel> items) {
        historyItems = items;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The cast holds because onCreateViewHolder only ever creates HistoryViewHolder instances.
        HistoryViewHolder holder = (HistoryViewHolder) viewHolder;
        holder.phone.setText(historyItems.get(position).getPhone());
        holder.status.setText(historyItems.get(position).getStatus());
        
        // Glide is given the application context, so the image load is not tied to the lifecycle
        // of the activity showing the list.
        Glide.with(holder.itemView.getContext().getApplicationContext()).load(historyItems.get(position).getImage()).into(holder.image);
    }


    @Override
    public int getItemCount() {
        return historyItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = AppUtils.inflate(viewGroup, R.layout.history_items, viewGroup, false);
        return new HistoryViewHolder(view);
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView phone, status;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            phone = itemView.findViewById(R.id.phone);
            status = itemView.findViewById(R.id.status);
        }
    }
}
