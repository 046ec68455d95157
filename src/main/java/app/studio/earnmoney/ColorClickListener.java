/*
 * On click, inflates the colour dialog, fills its grid with ThemeHelper's theme swatches and shows
 * it. The adapter gets a SettingsAlertHolder built with that same dialog, so the tap handling is
 * given the dialog that shows the swatch.
 */
package app.studio.earnmoney;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.SettingsActivity;

import app.listeners.SettingsAlertHolder;
import app.picker.ThemeHelper;
import app.picker.ColorAdapter;

/** Settings colour card: a dialog with the theme colours; a tap on one stores it (ThemeClickListener). */
public final class ColorClickListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public ColorClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The root is null because the dialog builder attaches the view, not the inflater.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_color, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Three columns, so the six theme colours fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(new ColorAdapter(activity, ThemeHelper.getColors(), new SettingsAlertHolder(activity, dialog)));
        dialog.show();
    }
}
