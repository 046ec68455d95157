/*
 * Starts splash_two from the splash_own screen when the attached view is clicked. splash_own is
 * not finished, so it stays on the back stack.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.splash_own;
import com.norronia.earnmoneyapp.splash_two;

public class SplashOwnClickListener implements View.OnClickListener {
    public final splash_own splash;

    public SplashOwnClickListener(splash_own splash){
        this.splash = splash;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        intent = new Intent(this.splash, splash_two.class); //this is opening the new class
        splash.startActivity(intent);
    }
}
