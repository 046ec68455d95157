/*
 * Hosts a 3x3 game board shown through a RecyclerView, and puts its reset, play-again and home
 * buttons behind rewarded ads. onCreateView binds the views into mostly static fields, builds the
 * adapter on nine empty cells and wires the three buttons; resetBoard returns the board and turn
 * state to the start. Each button tries the Facebook rewarded video first and falls back to the
 * Unity placement. Its action runs only when the ad reports completion. The static views and
 * isXTurn are shared by every instance and hold whatever the last onCreateView bound.
 */
package app.redeem;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.norronia.earnmoneyapp.R;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

import app.listeners.TicTacToeAdapter;

public class TicTacToeFragment extends Fragment {
    public static String TAG = TicTacToeFragment.class.getName();
    public RecyclerView boardView;
    /**
     * Static, so they can be reached without a fragment instance. They stay null until
     * onCreateView runs, and each later onCreateView overwrites them.
     */
    public static TextView turnText, winText, winXText, winOText;
    public static RelativeLayout winLayout;
    public static ImageView strokeImage, winImage;
    public TicTacToeAdapter boardAdapter;
    /**
     * Whose turn it is. It is static like the views, and resetBoard sets it back to true.
     */
    public static boolean isXTurn = true;
    public Button resetButton, againButton, homeButton;
    public RewardedVideoAd rewardedVideoAd;
    /**
     * The Unity placement id that each button checks with UnityAds.isReady before its fallback
     * show.
     */
    public String placementId = "Rewarded_Android";


    /**
     * Requires onCreateView to have run, because it touches the static views and the fragment's
     * adapter. It gives the adapter a fresh list of nine null bitmaps, one per cell of the 3x3
     * grid, instead of clearing the old list. It then clears the stroke image and rebinds every
     * cell with notifyDataSetChanged.
     */
    public static void resetBoard(TicTacToeFragment fragment) {
        final ArrayList<Bitmap> cells = new ArrayList<>();
        for (int i = 0; i < 9; ++i)
            cells.add(null);
        strokeImage.setImageBitmap(null);
        fragment.boardAdapter.cells = cells;
        // notify the adapter's observers that the cells changed
        fragment.boardAdapter.notifyDataSetChanged();
        isXTurn = true;
        turnText.setText("turn of O");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_game, container, false);

        rewardedVideoAd = new RewardedVideoAd(getContext(), getString(R.string.fb_rewarded_id));
        rewardedVideoAd.loadAd();

        boardView = (RecyclerView) view.findViewById(R.id.rv_chessboard);
        turnText = (TextView) view.findViewById(R.id.txt_turn);
        winText = (TextView) view.findViewById(R.id.txt_win);
        strokeImage = (ImageView) view.findViewById(R.id.img_stroke);
        winLayout = (RelativeLayout) view.findViewById(R.id.rl_win);
        winImage = (ImageView) view.findViewById(R.id.img_win);
        winXText = (TextView) view.findViewById(R.id.win_x);
        winOText = (TextView) view.findViewById(R.id.win_o);
        resetButton = (Button) view.findViewById(R.id.btn_reset);
        againButton = (Button) view.findViewById(R.id.btn_again);
        homeButton = (Button) view.findViewById(R.id.btn_home);

        // Nine null entries make an empty board. With a span count of 3, the GridLayoutManager
        // lays them out as three rows of three.
        final ArrayList<Bitmap> cells = new ArrayList<>();
        for (int i = 0; i< 9; ++i)
            cells.add(null);
        boardAdapter = new TicTacToeAdapter(this.getContext(), cells);
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        boardView.setLayoutManager(layoutManager);
        boardView.setAdapter(boardAdapter);

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Facebook rewarded video is used when one is loaded; otherwise the Unity
                // placement is tried. If neither is ready, the click does nothing.
                if (rewardedVideoAd.isAdLoaded()){
                    rewardedVideoAd.show();
                    rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }

                        // Only completion triggers the reset; errors, clicks and an early close
                        // leave the board as it is.
                        @Override
                        public void onRewardedVideoCompleted() {
                            TicTacToeFragment.resetBoard(TicTacToeFragment.this);
                        }

                        @Override
                        public void onRewardedVideoClosed() {
                        }
                    });
                    // Starts loading the next Facebook ad right after showing this one, so a later
                    // click can find one ready.
                    rewardedVideoAd.loadAd();
                }else {

                    if (UnityAds.isReady(placementId)){
                        UnityAds.show(getActivity(), placementId, new RewardAdListener(TicTacToeFragment.this));
                    }
                }


            }
        });

        againButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedVideoAd.isAdLoaded()){
                    rewardedVideoAd.show();
                    rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }

                        @Override
                        public void onRewardedVideoCompleted() {
                            // Hides the win overlay as well as resetting the board; the reset
                            // button's completion handler does not do this.
                            winLayout.setVisibility(View.INVISIBLE);
                            TicTacToeFragment.resetBoard(TicTacToeFragment.this);
                        }

                        @Override
                        public void onRewardedVideoClosed() {
                        }
                    });
                    rewardedVideoAd.loadAd();
                }else {
                    if (UnityAds.isReady(placementId)){
                        UnityAds.show(getActivity(), placementId, new AdCompleteHideListener(TicTacToeFragment.this));
                    }
                }

            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rewardedVideoAd.isAdLoaded()){
                    rewardedVideoAd.show();
                    rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }

                        @Override
                        public void onRewardedVideoCompleted() {
                            // Resets first so the static turn state and the adapter start clean.
                            // popBackStack then leaves the game by returning to the previous
                            // back-stack entry.
                            TicTacToeFragment.resetBoard(TicTacToeFragment.this);
                            FragmentManager fragmentManager = getFragmentManager();
                            fragmentManager.popBackStack();
                        }

                        @Override
                        public void onRewardedVideoClosed() {
                        }
                    });
                    rewardedVideoAd.loadAd();
                }else {
                    if (UnityAds.isReady(placementId)){
                        UnityAds.show(getActivity(), placementId, new AdCompleteFragmentListener(TicTacToeFragment.this));
                    }
                }

            }
        });

        return view;
    }

}
