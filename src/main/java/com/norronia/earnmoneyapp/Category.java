/*
 * Hosts the web-game category menu and the helpers that each game-list screen shares. showList
 * sets the activity's content view to the game-list layout and fills its ListView from a string
 * array. showGames adds a tap handler that passes the address at the same index to GameLoader. The
 * menu maps a row's position to one of five screen classes.
 */
package com.norronia.earnmoneyapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.UnityAds;

import app.listeners.CategoryAdLoadListener;

/** Web-game categories; each opens its own list of games. */
public class Category extends AppCompatActivity {

    /** The interstitial placement the category screens preload. */
    public static final String INTERSTITIAL = "Interstitial_Android";

    /**
     * Indexed by row position, so its order must match R.array.game_categories and it needs an
     * entry for every row in that array.
     */
    private static final Class<?>[] SCREENS = {Action.class, Cards.class, Classic.class, Mind.class, Racing.class};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = showList(this, R.array.game_categories);
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, SCREENS[position])));
        UnityAds.load(INTERSTITIAL, new CategoryAdLoadListener(this));
    }

    /** Shows the games named in {@code names}; a tap opens the game at the same index of {@code urls} in GameLoader. */
    static void showGames(Activity activity, int names, int urls) {
        // Read once up front; the names and urls arrays must have the same length and order,
        // because one position indexes both.
        String[] addresses = activity.getResources().getStringArray(urls);
        showList(activity, names).setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(activity, GameLoader.class);
            // The address travels under the WEB_PASSING extra key.
            intent.putExtra("WEB_PASSING", addresses[position]);
            activity.startActivity(intent);
        });
    }

    private static ListView showList(Activity activity, int names) {
        // Replaces the caller's content view, so it must run before any other view lookup on that
        // activity.
        activity.setContentView(R.layout.activity_game_list);
        ListView list = activity.findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                activity.getResources().getStringArray(names)));
        return list;
    }
}
