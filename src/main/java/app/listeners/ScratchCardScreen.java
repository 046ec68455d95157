/*
 * Holds nothing but a public reference to the scratch screen's activity.
 */
package app.listeners;

import com.norronia.earnmoneyapp.ScratchActivity;

/** A part of the scratch card screen that keeps working after the card is scratched: it knows its screen. */
public class ScratchCardScreen {
    public ScratchActivity activity;
}
