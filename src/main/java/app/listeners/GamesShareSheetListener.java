/*
 * Shows a bottom sheet from the games screen with three rows. The rows are wired to
 * ShareAppListener, OpenPlayStoreListener and OpenMailListener, each given the same activity. A
 * new sheet and new listeners are built on every tap.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norronia.earnmoneyapp.GamesActivity;
import com.norronia.earnmoneyapp.R;

import java.util.Objects;

public class GamesShareSheetListener implements View.OnClickListener
{
    public final GamesActivity activity;

    public GamesShareSheetListener(GamesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Throws NullPointerException at once if the activity is null, before any sheet is built.
        Objects.requireNonNull(activity);
        final var dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.bottom_sheet_dialog_layout);

        // The casts assume the layout declares these IDs as LinearLayouts. A missing ID returns
        // null and the setOnClickListener call below throws.
        final var share = (LinearLayout) dialog.findViewById(R.id.share);
        final var rating = (LinearLayout) dialog.findViewById(R.id.rating);
        final var contact = (LinearLayout) dialog.findViewById(R.id.contact);

        share.setOnClickListener(new ShareAppListener(activity));
        rating.setOnClickListener(new OpenPlayStoreListener(activity));
        contact.setOnClickListener(new OpenMailListener(activity));
        dialog.show();
    }
}
