/*
 * Supplies count numbered rows, each of which opens QuestionsActivity with the stored category and
 * that row's 1-based set number.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norronia.earnmoneyapp.QuestionsActivity;
import com.norronia.earnmoneyapp.R;

import app.util.AppUtils;

public class SetNumberAdapter extends BaseAdapter {

    public int count = 0;
    public String category;

    public SetNumberAdapter(int count, String category) {
        this.count = count;
        this.category = category;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Items carry no data object and no stable id; the list is driven only by count and
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // A recycled row is reused as it is; only a null convertView is inflated from set_item.
        if (convertView == null) {
            convertView = AppUtils.inflate(parent, R.layout.set_item, parent, false);

        }
        // The listener is replaced on every bind because a recycled row may now stand for a
        // different position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(parent.getContext(), QuestionsActivity.class);
                intent.putExtra("category", category);
                // Positions start at 0 while set numbers start at 1: position 2 sends setNo 3 and
                // shows "3".
                intent.putExtra("setNo", position + 1);
                parent.getContext().startActivity(intent);
            }
        });

        TextView textView = convertView.findViewById(R.id.question);
        textView.setText(String.valueOf(position + 1));
        return convertView;
    }}
