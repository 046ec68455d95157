/*
 * Binds a list of categories into recycler rows. onCreateViewHolder inflates category_item into a
 * CategoryViewHolder, and onBindViewHolder fills that row: Glide loads the picture, the title is
 * set, and a SetsOpenListener carrying the row's name and set count is attached. The adapter keeps
 * the caller's list object, so after changing it the caller must notify the adapter.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.norronia.earnmoneyapp.CategoryModel;
import com.norronia.earnmoneyapp.R;
import app.utils.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {

    public List<CategoryModel> categories;

    //constructor
    public CategoryAdapter(List<CategoryModel> categories) {
        this.categories = categories;
    }
    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns CategoryViewHolder
        // instances.
        CategoryViewHolder viewHolder = (CategoryViewHolder)holder;

        String pictureUrl = categories.get(position).getUrl();
        String categoryName = categories.get(position).getName();
        int numberOfSets = categories.get(position).getSets();

        Glide.with(viewHolder.itemView.getContext())
                .load(pictureUrl)
                .into(viewHolder.image);

        viewHolder.title.setText(categoryName);

        // A new listener is built on every bind, so a recycled row always carries the name and set
        // count of its current position and not those of the item it showed before.
        viewHolder.itemView.setOnClickListener(new SetsOpenListener(viewHolder, categoryName, numberOfSets));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = AppUtils.inflate(parent, R.layout.category_item, parent, false);
        return new CategoryViewHolder(itemView);
    }

    /**
     * Extends SetsItemHolder so the row can be handed to SetsOpenListener, and looks up the image
     * and title views once when the row is created rather than on every bind.
     */
    public class CategoryViewHolder extends SetsItemHolder {

        public CircleImageView image;
        public TextView title;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_view);
            title = itemView.findViewById(R.id.title);
        }
    }

    /** The row holder that SetsOpenListener opens the sets from. */
    public abstract static class SetsItemHolder extends RecyclerView.ViewHolder {

        public SetsItemHolder(View itemView) {
            super(itemView);
        }
    }

}
