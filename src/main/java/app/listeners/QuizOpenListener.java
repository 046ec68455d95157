/*
 * Click handler that opens QuizActivity; the stored MainActivity serves as both the Intent's
 * context and the launcher.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.MainActivity;
import com.norronia.earnmoneyapp.QuizActivity;

public class QuizOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public QuizOpenListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, QuizActivity.class));
    }
}
