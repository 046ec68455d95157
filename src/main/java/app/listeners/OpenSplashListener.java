/*
 * Starts SplashActivity from the splash_three screen when the attached view is clicked.
 * splash_three is not finished, so it stays on the back stack.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.SplashActivity;
import com.norronia.earnmoneyapp.splash_three;

public class OpenSplashListener implements View.OnClickListener {

    public final splash_three splash;

    public OpenSplashListener(splash_three splash){
        this.splash = splash;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.splash, SplashActivity.class); //this is opening the new class
        splash.startActivity(intent);
    }
}
