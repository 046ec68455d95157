/*
 * Shows redeem-history rows. Each HistoryModelCoins item supplies the phone text, the status text
 * and an image URL, which onBindViewHolder writes into a HistoryViewHolder inflated from
 * history_item_coins. After the status text is set, colorStatus chooses the status colour by
 * comparing the shown text with the localized approved string.
 */
package app.listeners;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.model.HistoryModelCoins;
import app.utils.AppUtils;

import java.util.List;

public class HistoryCoinsAdapter extends RecyclerView.Adapter {

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView phone;
        public TextView status;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            phone = itemView.findViewById(R.id.phone);
            status = itemView.findViewById(R.id.status);
        }

        // The colour follows the status text, so it is set once the row's text is bound.
        public void colorStatus() {
            // The comparison uses the device-language resource string, so only a status whose text
            // matches it exactly turns green; any other text, such as Pending, turns yellow.
            Resources resources =  itemView.getContext().getResources();
            String approvedText = resources.getString(R.string.Request_approved);
            if (this.status.getText().equals(approvedText)) {
                this.status.setTextColor(Color.GREEN);
            } else {
                this.status.setTextColor(Color.YELLOW);
            }
        }
    }

    public List<HistoryModelCoins> historyItems;

    public HistoryCoinsAdapter(List<HistoryModelCoins> historyItems) {
        this.historyItems = historyItems;
    }
    @Override
    public int getItemCount() {
        return historyItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder)holder;
        viewHolder.phone.setText(historyItems.get(position).getPhone());
        viewHolder.status.setText(historyItems.get(position).getStatus());
        // Must come after status.setText, or the colour would follow the text left over from the
        // item this recycled row showed before.
        viewHolder.colorStatus();
        // Glide is given the application context, so the image load is not tied to the hosting
        // activity's lifecycle.
        Glide.with(viewHolder.itemView
                        .getContext()
                        .getApplicationContext())
                .load(historyItems.get(position)
                        .getImage())
                .into(viewHolder.image);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = AppUtils.inflate(parent, R.layout.history_item_coins, parent, false);
        return new HistoryViewHolder(itemView);
    }

}
