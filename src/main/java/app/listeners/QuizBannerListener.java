/*
 * Keeps the QuizActivity in a public field; every callback is the empty one from
 * EmptyBannerListener.
 */
package app.listeners;

import com.norronia.earnmoneyapp.QuizActivity;

/** The quiz menu's banner callbacks; the banner needs nothing done on any of them. */
public class QuizBannerListener extends EmptyBannerListener {

    public final QuizActivity activity;

    public QuizBannerListener(QuizActivity activity) {
        this.activity = activity;
    }
}
