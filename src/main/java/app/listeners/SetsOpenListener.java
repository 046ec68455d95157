/*
 * Click handler for a category row that opens SetsActivity, passing the row's title and set count
 * as the "title" and "sets" extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.SetsActivity;

public class SetsOpenListener implements View.OnClickListener {
    
    public final CategoryAdapter.SetsItemHolder holder;
    public final String title;
    public final int sets;
    
    public SetsOpenListener(CategoryAdapter.SetsItemHolder holder, String title, int sets) {
        this.holder = holder;
        this.title = title;
        this.sets = sets;
    }
    
    @Override
    public void onClick(View v) {
        // The holder's item view supplies the context, so no activity reference needs to be
        // stored.
        Intent intent = new Intent(holder.itemView.getContext(), SetsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("sets", sets);
        holder.itemView.getContext().startActivity(intent);
    }
}
