/*
 * Adds nothing to GameView; creating one runs GameView's constructor, which sets the static screen
 * ratios.
 */
package app.listeners;

import android.content.Context;

/** The shooter's view under the name BirdSprites reads the screen ratios by: the same GameView. */
public class FlappyGameView extends GameView {

    public FlappyGameView(Context context) {
        super(context);
    }
}
