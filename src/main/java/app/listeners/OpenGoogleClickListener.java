/*
 * Starts GoogleActivity on top of the register screen when the bound view is tapped; the register
 * activity serves as both the Intent's context and the launcher, and no extras are passed.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.GoogleActivity;
import com.norronia.earnmoneyapp.RegisterActivity;

public class OpenGoogleClickListener implements View.OnClickListener {

    public final RegisterActivity activity;

    public OpenGoogleClickListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity , GoogleActivity.class);
        activity.startActivity(intent);
    }


}
