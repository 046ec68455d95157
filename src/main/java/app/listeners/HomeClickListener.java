/*
 * Click handler for the games screen that only shows a short "Home" toast and does not navigate
 * anywhere.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.norronia.earnmoneyapp.GamesActivity;

public class HomeClickListener implements View.OnClickListener {

    public final GamesActivity activity;

    public HomeClickListener(GamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity, "Home", Toast.LENGTH_SHORT).show();
    }
}
