/*
 * Walks a first start of the app as a smoke run: it builds whatever activity the launch intent
 * names, and waits in real time for the splash progress bar to fill. It then advances the fake
 * clock past the splash and follows each screen's next started activity, clicking the intro
 * buttons in order. Every screen passes through show, which prints its visible texts and saves a
 * PNG of its decor view. NATIVE graphics mode is what makes the drawing produce real pixels.
 */
package com.norronia.earnmoneyapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the launcher activity (the progress splash) as Android would, follows what a first start shows,
 * prints each screen's visible texts and writes a screenshot of each to target/screens/.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashScreen splash = (SplashScreen) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // The bar fills in real time, so the loop sleeps one tick at a time; 200 ticks caps the
        // wait if it never reaches 100.
        for (int i = 0; i < 200 && splash.progressBar.getProgress() < 100; i++) {
            Thread.sleep(SplashScreen.TICK_MILLIS);
        }
        show(splash);
        // 101 ticks of fake main-looper time let the splash's remaining posted steps run, so it
        // starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreen.TICK_MILLIS * 101));
        // A click id of 0 means no click, because the splash and the last screen move on by
        // themselves.
        Activity screen = next(splash, 0);
        screen = next(screen, R.id.statfree);
        screen = next(screen, R.id.imagebutton);
        screen = next(screen, R.id.startMain);
        // Two seconds of fake time let the last intro step's delayed start happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(screen, 0);
    }

    private static Activity next(Activity from, int clickId) throws Exception {
        if (clickId != 0) {
            from.findViewById(clickId).performClick();
        }
        // idle delivers the work the click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent, so each step sees only the screen its own
        // click started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        show(screen);
        return screen;
    }

    private static void show(Activity screen) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName());
        printTexts(root);
        // The decor view has a size only after setup's layout pass. PNG is lossless, so the
        // quality of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Files are named by class, so a class visited twice keeps only its last screenshot.
        try (FileOutputStream out = new FileOutputStream(new File(dir, screen.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        // A hidden view is skipped along with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // One line per view: its text, otherwise its hint in brackets, otherwise its content
        // description in parentheses.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println("  [" + ((TextView) view).getHint() + "]");
        } else if (view.getContentDescription() != null) {
            System.out.println("  (" + view.getContentDescription() + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
