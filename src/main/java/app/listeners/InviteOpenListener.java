/*
 * Click handler for a MainActivity view that opens InviteActivity, using the held activity both as
 * the intent's context and as the one that starts it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.InviteActivity;
import com.norronia.earnmoneyapp.MainActivity;

public class InviteOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public InviteOpenListener(MainActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onClick(View v) {
     Intent intent =new Intent(activity, InviteActivity.class);
     activity.startActivity(intent);
    }
}
