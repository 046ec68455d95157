/*
 * Resets SnakeActivity's board after a Unity Ads placement finishes showing. It shows the swipe
 * image, rebuilds the gameView's sprite list as an alternating two-bitmap grid, places a TileSet
 * from headBitmap and a food sprite on cells of that grid, sets the static heading to 0 and
 * dismisses the start dialog. Start, click and failure events do nothing, so the board is rebuilt
 * only once an ad completes.
 */
package app.listeners;

import app.util.ScreenSize;
import app.util.AppUtils;
import android.view.View;

import com.norronia.earnmoneyapp.GameView;
import com.norronia.earnmoneyapp.SnakeActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.Objects;

public class SnakeAdShowListener implements IUnityAdsShowListener {
    public final SnakeActivity activity;

    public SnakeAdShowListener(SnakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

    }

    @Override
    public void onUnityAdsShowStart(String placementId) {

    }

    @Override
    public void onUnityAdsShowClick(String placementId) {

    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        SnakeActivity.swipeImage.setVisibility(View.VISIBLE);
        // Throws before the grid is touched if gameView has not been created yet.
        Objects.requireNonNull(activity.gameView);
        // Clearing first makes the list hold exactly 21*12 = 252 cells, in order row*12 + column,
        // which the fixed indices below depend on.
        activity.gameView.sprites.clear();
        // Rebuild the checkerboard grid of 21 rows by 12 columns
        for (int row = 0; row < (1920/90); row++) {
            for (int column = 0; column < (1080/90); column++) {
                // Cells where row+column is even use bodyBitmap and the rest use altBodyBitmap, so
                // neighbouring cells alternate.
                if ((row + column) % 2 == 0) {
                    // x centres the 12 columns: with 90 px tiles on a 1080 px wide screen, column
                    // 0 lands at 0 + 540 - 540 = 0 and column 11 at 990.
                    activity.gameView.sprites.add(new BitmapSprite(activity.gameView.bodyBitmap,
                            (activity.gameView.bodyBitmap.getWidth() * column )+(ScreenSize.widthPixels/2)-(activity.gameView.bodyBitmap.getWidth()*6),
                            AppUtils.scaleToScreen(ScreenSize.heightPixels,50,1920,activity.gameView.bodyBitmap.getHeight()*row),
                            activity.gameView.bodyBitmap.getWidth(),
                            activity.gameView.bodyBitmap.getHeight()));
                }
                else {
                    activity.gameView.sprites.add(new BitmapSprite(activity.gameView.altBodyBitmap,
                            (activity.gameView.altBodyBitmap.getWidth() * column )+(ScreenSize.widthPixels/2)-(activity.gameView.altBodyBitmap.getWidth()*6),
                            AppUtils.scaleToScreen(ScreenSize.heightPixels,50,1920,activity.gameView.altBodyBitmap.getHeight()*row),
                            activity.gameView.altBodyBitmap.getWidth(),
                            activity.gameView.altBodyBitmap.getHeight()));
                }
            }
        }
        // Index 126 is row 10, column 6 (126 = 10*12 + 6), an even cell, so the head starts on
        // that bodyBitmap tile's position.
        activity.gameView.tileSet = new TileSet(activity.gameView.headBitmap,
                activity.gameView.sprites.get(126).x,
                activity.gameView.sprites.get(126).y, 4);
        // x and y come from two separate spawnIndices() calls, taking the x of the cell at the
        // first element and the y of the cell at the second.
        activity.gameView.foodSprite = new BitmapWithSize(activity.gameView.foodBitmap,
                activity.gameView.sprites.get(activity.gameView.spawnIndices()[0]).x,
                activity.gameView.sprites.get(activity.gameView.spawnIndices()[1]).y);
        GameView.heading=0;

        SnakeActivity.startDialog.dismiss();

    }
}
