/*
 * Shows color resource ids as round swatches in a RecyclerView and checks the one whose position
 * matches ThemeHelper's saved theme position. Each holder attaches a ThemeClickListener that
 * reaches back through the holder's adapter field to this adapter's listener. That listener stores
 * the tapped position and restarts the settings screen, so the check mark moves on the next bind.
 */
package app.picker;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norronia.earnmoneyapp.R;

import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * Color resource ids, not ARGB values; each one is resolved with ContextCompat.getColor when
     * it is bound.
     */
    public List<Integer> colors;
    /**
     * ThemeClickListener checks this for null, and when it is null a tap does nothing.
     */
    public ColorSelectListener listener;

    public interface ColorSelectListener {
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        // Adapter this holder belongs to, read by the click listener.
        public final ColorAdapter adapter = ColorAdapter.this;
        public LinearLayout cell;
        public ImageView checkImage;

        public ColorViewHolder(View view) {
            super(view);
            this.cell = view.findViewById(R.id.cell);
            this.checkImage = view.findViewById(R.id.img_check);
            view.setOnClickListener(new ThemeClickListener(this));
        }
    }

    public ColorAdapter(Activity activity2, List<Integer> list, ColorSelectListener colorSelectListener) {
        this.activity = activity2;
        this.colors = list;
        this.listener = colorSelectListener;
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        LinearLayout linearLayout = colorViewHolder.cell;
        // The row index doubles as the theme index: the tapped adapter position is what gets
        // saved, so reordering this list changes which swatch appears checked.
        int c = ContextCompat.getColor(this.activity, this.colors.get(i).intValue());
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(c);
        // Shape 1 is GradientDrawable.OVAL, so each cell's background becomes a circle filled with
        // the resolved color.
        gradientDrawable.setShape(1);
        linearLayout.setBackground(gradientDrawable);
        // Both branches set the visibility because holders are recycled. Without the GONE branch,
        // a reused cell would keep an old check mark.
        if (i == ThemeHelper.getThemePosition(this.activity)) {
            colorViewHolder.checkImage.setVisibility(View.VISIBLE);
        } else {
            colorViewHolder.checkImage.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_color, viewGroup, false));
    }
}
