/*
 * Runs each time a Timer fires. It raises the splash screen's shared progress counter by one,
 * pushes the new value to the progress bar and cancels the timer once the count reaches 100.
 */
package app.listeners;

import com.norronia.earnmoneyapp.SplashScreen;

import java.util.Timer;
import java.util.TimerTask;

/**
 * TimerTask to increment the splash progress bar
 */
public class SplashProgressTask extends TimerTask {

    /**
     * Splash Activity
     */
    public final SplashScreen splashScreen;

    /**
     * Timer
     */
    public final Timer timer;

    /**
     * Class Constructor
     */
    public SplashProgressTask(final SplashScreen splashScreen, final Timer timer) {
        this.splashScreen = splashScreen;
        this.timer = timer;
    }

    /**
     * Run method
     */
    @Override
    public void run() {
        //Increment the progress bar
        splashScreen.progressStatus++;
        // The counter lives on the splash screen, not in this task. The stop check uses equality,
        // so the timer stops only when the count lands exactly on 100.
        splashScreen.progressBar.setProgress(splashScreen.progressStatus);

        //Stop the timer once the progress reaches 100
        if (splashScreen.progressStatus == 100)
            timer.cancel();
    }
}
