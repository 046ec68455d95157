/*
 * Lists language names with flag images and highlights the row whose code matches the saved
 * language code. ThemeHelper.getLanguageCode turns each name into a code, and that code picks the
 * flag asset and is compared with ThemeHelper.getSavedLanguageCode. Taps go to
 * LanguageClickListener, which reads this adapter's names and listener through the holder's
 * adapter field.
 */
package app.picker;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norronia.earnmoneyapp.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * Display names in list order. The click listener uses the tapped position to take the name
     * back out of this list.
     */
    public List<String> languages;
    public LanguageSelectListener listener;

    public interface LanguageSelectListener {
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        // Adapter this holder belongs to, read by the click listener.
        public final LanguageAdapter adapter = LanguageAdapter.this;
        public LinearLayout cellLayout;
        public ImageView flagImage;
        public TextView nameText;

        public LanguageViewHolder(View view) {
            super(view);
            this.nameText = view.findViewById(R.id.txt_language);
            this.flagImage = view.findViewById(R.id.img_flag);
            this.cellLayout = view.findViewById(R.id.cell);
            view.setOnClickListener(new LanguageClickListener(this));
        }
    }

    public LanguageAdapter(Activity activity2, List<String> list, LanguageSelectListener languageSelectListener) {
        this.activity = activity2;
        this.languages = list;
        this.listener = languageSelectListener;
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        languageViewHolder.nameText.setText(this.languages.get(position));
        // Flags are looked up by code among the app assets; for a code "de" the path is
        // flag/flag_de.png.
        String flagPath = "flag/flag_" + ThemeHelper.getLanguageCode(this.activity, this.languages.get(position)) + ".png";
        ImageView imageView = languageViewHolder.flagImage;
        InputStream inputStream = null;
        // If the asset cannot be opened, the exception is only printed, and the stream is still
        // null when it is decoded below.
        try {
            inputStream = this.activity.getAssets().open(flagPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
        // The comparison ignores case, so a saved "EN" still selects the row whose code is "en".
        if (ThemeHelper.getSavedLanguageCode(this.activity).equalsIgnoreCase(ThemeHelper.getLanguageCode(this.activity, this.languages.get(position)))) {
            languageViewHolder.cellLayout.setBackgroundResource(R.drawable.language_select);
            languageViewHolder.nameText.setTextColor(Color.WHITE);
            // Returning here skips the unselected styling below, which would otherwise overwrite
            // the white text and selected background.
            return;
        }
        TextView textView = languageViewHolder.nameText;
        // Unselected text takes the theme_text_color attribute of the current activity theme,
        // resolved at bind time. Both branches set the color and background because holders are
        // recycled.
        TypedValue typedValue = new TypedValue();
        this.activity.getTheme().resolveAttribute(R.attr.theme_text_color, typedValue, true);
        textView.setTextColor(typedValue.data);
        languageViewHolder.cellLayout.setBackgroundResource(R.drawable.language_unselect);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LanguageViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_language, viewGroup, false));
    }
}
