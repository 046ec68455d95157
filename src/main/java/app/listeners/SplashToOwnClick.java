/*
 * Clicking starts splash_own from splash_two with a plain intent and no flags, leaving splash_two
 * open beneath it because finish is not called.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.splash_own;
import com.norronia.earnmoneyapp.splash_two;

public class SplashToOwnClick implements View.OnClickListener {

    private final splash_two activity;

    public SplashToOwnClick(splash_two activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, splash_own.class);
        activity.startActivity(intent);
    }

}
