/*
 * Adds nothing to SnakeAdButtonListener; building one with a SnakeActivity hands that activity to
 * the inherited start-button behaviour.
 */
package app.studio.earnmoney;

import com.norronia.earnmoneyapp.SnakeActivity;

import app.listeners.SnakeAdButtonListener;

/** The start dialog's start button (rl_start): a rewarded ad, then a new board (SnakeAdButtonListener's job). */
public class SnakeStartClickListener extends SnakeAdButtonListener {

    public SnakeStartClickListener(SnakeActivity activity) {
        super(activity);
    }
}
