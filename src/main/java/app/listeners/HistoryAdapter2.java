/*
 * RecyclerView adapter for coin history entries. Each row shows the entry's phone and status text
 * and loads its image with Glide. Rows are inflated from coins_item_history, and the holder looks
 * up the three views once, so binding only sets data.
 */
package app.listeners;

import app.util.AppUtils;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.model.CoinsModelHistory;

import java.util.List;

public class HistoryAdapter2 extends RecyclerView.Adapter<HistoryAdapter2.HistoryViewHolder> {

    /**
     * The list is kept by reference, so outside changes appear only after the caller notifies the
     * adapter.
     */
    public List<CoinsModelHistory> items;

    public HistoryAdapter2(List<CoinsModelHistory> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Throws if the adapter was built with a null list.
        return items.size();
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        holder.phone.setText(items.get(position).getPhone());
        holder.status.setText(items.get(position).getStatus());
        // Glide is given the application context, so this load is tied to the application's
        // lifecycle rather than to a screen that may close.
        Glide.with(holder.itemView.getContext().
                getApplicationContext())
                .load(items.get(position).getImage())
                .into(holder.image);

    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils.inflate(parent, R.layout.coins_item_history, parent, false);
        return new HistoryViewHolder(view);
    }


    /**
     * Finds the image, phone and status views once per inflated row so later binds skip the
     * lookups.
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView phone;
        public TextView status;
        public ImageView image;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            phone = itemView.findViewById(R.id.phone);
            status = itemView.findViewById(R.id.status);
            String completed = itemView.getContext().getResources().getString(R.string.Successfully_Completed);
            if (status.getText().equals(completed)) {
                status.setTextColor(Color.GREEN);
            } else {
                status.setTextColor(Color.GREEN);
            }
        }
    }
}
