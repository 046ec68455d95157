/*
 * Click handler that opens the Category screen from GamesActivity with a plain explicit Intent. No
 * extras are added, so the new screen receives no data from this one.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.Category;
import com.norronia.earnmoneyapp.GamesActivity;

public class GamesCategoryListener implements View.OnClickListener {


    public final GamesActivity activity;

    public GamesCategoryListener(GamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Category.class);
        activity.startActivity(intent);
    }
}
