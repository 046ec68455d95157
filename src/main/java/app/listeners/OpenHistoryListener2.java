/*
 * Opens HistoryActivityCoins from the invite screen when clicked, using a plain intent with no
 * extras or flags.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.HistoryActivityCoins;
import com.norronia.earnmoneyapp.InviteActivity;

public class OpenHistoryListener2 implements View.OnClickListener {

    public final InviteActivity activity;

    public OpenHistoryListener2(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity,HistoryActivityCoins.class);
        activity.startActivity(intent);
    }
}
