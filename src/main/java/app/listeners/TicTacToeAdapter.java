/*
 * Drives a nine-cell tic-tac-toe grid in a RecyclerView and scores the computer's moves by
 * minimax. cells is the shown board, row-major from 0 to 8, with each entry oBitmap, xBitmap or
 * null for empty. Every bind redraws one cell, picks its click listener by XoActivity.playerTurn
 * and checks for a win or a full board, drawing into TicTacToeFragment's static views. evaluate
 * and scoreMoves use the separate board list, which callers must fill first, and showResult relies
 * on checkWinner having set currentMark.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.XoActivity;

import java.util.ArrayList;

import app.redeem.TicTacToeFragment;
import app.util.AppUtils;

public class TicTacToeAdapter extends RecyclerView.Adapter {
    /**
     * Marks are compared with ==, so a cell must hold this exact object or xBitmap to count as
     * marked.
     */
    public Bitmap oBitmap;
    public Bitmap xBitmap;
    public Context context;
    public ArrayList<Bitmap> cells;
    /**
     * Set by updateCurrentMark to the winner's mark; showResult reads it to pick the side to
     * credit, and its initial "o" credits O.
     */
    public String currentMark = "o";
    public Animation cellAnimation;
    public Animation strokeAnimation;
    public Animation lineAnimation;
    public Bitmap drawBitmap;
    /**
     * Search board for evaluate and scoreMoves; it is not assigned here, so it must hold nine
     * entries before they run.
     */
    public ArrayList<Bitmap> board;
    /**
     * Current recursion depth of scoreMoves, raised before each nested call and lowered after it.
     */
    public int depth = 0;
    /**
     * Line images in the order added below. checkWinner uses 0 for cells 2-4-6, 1 for 0-4-8, 2 to
     * 4 for the columns and 5 to 7 for the rows.
     */
    public ArrayList<Bitmap> strokeBitmaps;

    @Override
    public int getItemCount() {
        // The win checks read indices 0 to 8, so cells must hold at least nine entries.
        return this.cells.size();
    }

    public TicTacToeAdapter(Context context, ArrayList<Bitmap> cells) {
        this.context = context;
        this.cells = cells;

        // Initialize bitmaps
        this.oBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.o);
        this.xBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.x);
        this.drawBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.draw);

        // Initialize stroke bitmaps
        strokeBitmaps = new ArrayList<>();
        strokeBitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.stroke1));
        strokeBitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.stroke2));
        strokeBitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.stroke3));
        strokeBitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.stroke4));
        strokeBitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.stroke5));
        strokeBitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.stroke6));
        strokeBitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.stroke7));
        strokeBitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.stroke8));
    }

    public class CellViewHolder extends RecyclerView.ViewHolder {

        public ImageView cellImage;

        public CellViewHolder(View itemView) {
            super(itemView);
            cellImage = itemView.findViewById(R.id.img_item_table);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CellViewHolder cellHolder = (CellViewHolder) holder;
        cellHolder.cellImage.setImageBitmap(cells.get(position));

        // Set animations
        cellAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_x_o);
        cellHolder.cellImage.setAnimation(cellAnimation);
        strokeAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_stroke);
        // strokeAnimation is set on the fragment's shared stroke view at every bind. lineAnimation
        // is only used by showResult, which therefore needs a bind to have run first or it finds
        // the field null.
        TicTacToeFragment.strokeImage.setAnimation(strokeAnimation);
        lineAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_stroke);

        // Handle click on cells
        if (XoActivity.playerTurn) {
            cellHolder.cellImage.setOnClickListener(new BoardCellClickListener(this, position, cellHolder));
        } else {
            cellHolder.cellImage.setOnClickListener(new GameCellClickListener(this, position, cellHolder));
        }

        // This runs on every bind, not once per move. With no winner it counts filled cells, and
        // all nine filled shows the draw screen.
        if (!checkWinner()) {
            int counter = 0;
            for (int i = 0; i < cells.size(); i++) {
                if (cells.get(i) != null) {
                    counter++;
                }
            }

            if (counter == 9) { // Draw
                TicTacToeFragment.strokeImage.startAnimation(strokeAnimation);
                TicTacToeFragment.winLayout.setVisibility(View.VISIBLE);
                TicTacToeFragment.winLayout.setAnimation(lineAnimation);
                TicTacToeFragment.winLayout.startAnimation(lineAnimation);

                TicTacToeFragment.winImage.setImageBitmap(drawBitmap);
                TicTacToeFragment.winText.setText("draw");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CellViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_table, parent, false));
    }

    // Shows the matching stroke and remembers the winning mark; the win screen itself is shown by showResult
    public final boolean checkWinner() {
        // Columns are tested first, then rows, then diagonals, and the first full line wins; the
        // null test rules out a line of three empty cells. For example, cells 1, 4 and 7 all
        // holding xBitmap choose stroke 3 and call updateCurrentMark(1), which sets currentMark to
        // x.
        boolean isFinished = false;

        if ((cells.get(0) == cells.get(3) && cells.get(3) == cells.get(6)) && cells.get(0) != null) {
            TicTacToeFragment.strokeImage.setImageBitmap(strokeBitmaps.get(2));
            isFinished = true;
            updateCurrentMark(0);
        } else if ((cells.get(1) == cells.get(4) && cells.get(4) == cells.get(7)) && cells.get(1) != null) {
            TicTacToeFragment.strokeImage.setImageBitmap(strokeBitmaps.get(3));
            isFinished = true;
            updateCurrentMark(1);
        } else if ((cells.get(2) == cells.get(5) && cells.get(5) == cells.get(8)) && cells.get(2) != null) {
            TicTacToeFragment.strokeImage.setImageBitmap(strokeBitmaps.get(4));
            isFinished = true;
            updateCurrentMark(2);
        } else if ((cells.get(0) == cells.get(1) && cells.get(1) == cells.get(2)) && cells.get(0) != null) {
            TicTacToeFragment.strokeImage.setImageBitmap(strokeBitmaps.get(5));
            isFinished = true;
            updateCurrentMark(0);
        } else if ((cells.get(3) == cells.get(4) && cells.get(4) == cells.get(5)) && cells.get(3) != null) {
            TicTacToeFragment.strokeImage.setImageBitmap(strokeBitmaps.get(6));
            isFinished = true;
            updateCurrentMark(3);
        } else if ((cells.get(6) == cells.get(7) && cells.get(7) == cells.get(8)) && cells.get(6) != null) {
            TicTacToeFragment.strokeImage.setImageBitmap(strokeBitmaps.get(7));
            isFinished = true;
            updateCurrentMark(6);
        } else if ((cells.get(0) == cells.get(4) && cells.get(4) == cells.get(8)) && cells.get(0) != null) {
            TicTacToeFragment.strokeImage.setImageBitmap(strokeBitmaps.get(1));
            isFinished = true;
            updateCurrentMark(0);
        } else if ((cells.get(2) == cells.get(4) && cells.get(4) == cells.get(6)) && cells.get(2) != null) {
            TicTacToeFragment.strokeImage.setImageBitmap(strokeBitmaps.get(0));
            isFinished = true;
            updateCurrentMark(2);
        }

        return isFinished;
    }

    /** Redraws the cell a player marked. */
    public void markCell(int index) {
        // notifyItemChanged rebinds just that cell, which reruns the win and draw checks.
        notifyItemChanged(index);
    }

    /** Redraws the cell a player or the computer marked. */
    public void updateCell(int index) {
        notifyItemChanged(index);
    }

    public final void updateCurrentMark(int index) {
        // Anything but oBitmap, null included, counts as x; checkWinner only passes cells it found
        // filled.
        if (cells.get(index) == oBitmap) {
            currentMark = "o";
        } else {
            currentMark = "x";
        }
    }

    public static void showResult(TicTacToeAdapter adapter) {
        // Shows the win panel with the winner's image and adds one point to that side's static
        // score in XoActivity, so each call credits one win.
        TicTacToeFragment.strokeImage.startAnimation(adapter.lineAnimation);
        TicTacToeFragment.winLayout.setVisibility(View.VISIBLE);
        TicTacToeFragment.winLayout.setAnimation(adapter.lineAnimation);
        TicTacToeFragment.winLayout.startAnimation(adapter.lineAnimation);

        if (adapter.currentMark.equals("o")) {
            TicTacToeFragment.winImage.setImageBitmap(adapter.oBitmap);
            XoActivity.oScore++;
            TicTacToeFragment.winOText.setText(AppUtils.startBuilder("O: ")
                    .append(XoActivity.oScore).toString());
        } else {
            TicTacToeFragment.winImage.setImageBitmap(adapter.xBitmap);
            XoActivity.xScore++;
            TicTacToeFragment.winXText.setText(AppUtils.startBuilder("X: ")
                    .append(XoActivity.xScore).toString());
        }
        TicTacToeFragment.winText.setText("win");
    }

    public final int evaluate(Bitmap currentMark) {
        // Returns 10 if the given mark fills a line, 0 if the board is otherwise full, and -100
        // while the game is open. Only the given mark's lines are tested.
        int counter = 0;
        // horizontal
        for (int i = 0; i < 9; i++) {
            // counter restarts at cells 0, 3 and 6, so reaching 3 needs a whole row. For example,
            // board 3, 4 and 5 all equal to the mark give a count of 3 at index 5.
            if (i % 3 == 0) {
                counter = 0;
            }

            if (board.get(i) == currentMark) {
                counter++;
            }

            if (counter == 3) {
                return 10;
            }
        }

        // vertical, diagonal
        if ( (((board.get(0) == board.get(3) && board.get(3) == board.get(6)) && board.get(0) == currentMark)
                || ((board.get(1) == board.get(4) && board.get(4) == board.get(7)) && board.get(1) == currentMark)
                || ((board.get(2) == board.get(5) && board.get(5) == board.get(8)) && board.get(2) == currentMark)))
            return 10; // vertical
        else if ( ((board.get(0) == board.get(4) && board.get(4) == board.get(8)) && board.get(0) == currentMark)) { // diagonal
            return 10;
        } else if ( ((board.get(2) == board.get(4) && board.get(4) == board.get(6)) && board.get(2) == currentMark)) { // diagonal
            return 10;
        }

        // Reaching here means the mark has no line, so nine filled cells mean a draw.
        counter = 0;
        for (int i = 0; i < 9; i++) {
            if (board.get(i) != null) {
                counter++;
            }
        }

        // draw
        if (counter == 9) {
            return 0;
        }

        // -100 is the open-game signal that scoreMoves tests for; real scores stay between -10 and
        // 10.
        return -100;
    }

    public final ArrayList<IntPair> scoreMoves(Bitmap currentMark) {
        // Returns one (cell, score) pair per empty cell, scored from X's side. X wins are positive
        // and O wins negative, and earlier outcomes weigh more because depth is subtracted. A full
        // board gives an empty list.
        ArrayList<IntPair> checkedMoves = new ArrayList<>();

        for (int i = 0; i < 9; i++) {
            // Only empty cells can be played.
            if (board.get(i) == null) {
                // Actually place a o/x in an available position.
                if (currentMark == xBitmap) {
                    board.set(i, xBitmap);
                } else {
                    board.set(i, oBitmap);
                }

                int score = evaluate(currentMark);

                if (score == -100) {
                    if (currentMark == xBitmap) { // sequence not finished yet -> recurse
                        depth++;
                        ArrayList<IntPair> subScores = scoreMoves(oBitmap);
                        depth--;

                        // O replies to X and is taken to pick the reply worst for X, so the
                        // minimum is kept. 50 only starts above any real score, and an open board
                        // always has an empty cell, so the sub-list is never empty.
                        int minScore = 50;
                        int coordMin = 50;
                        for (int j = 0; j < subScores.size(); j++) {
                            if (minScore > subScores.get(j).score) {
                                minScore = subScores.get(j).score;
                                coordMin = i;
                            }
                        }

                        if (minScore != 50 && coordMin != 50) {
                            checkedMoves.add(new IntPair(i, minScore));
                        }
                    } else {
                        depth++;
                        ArrayList<IntPair> subScores = scoreMoves(xBitmap);
                        depth--;

                        // X replies to O and is taken to pick its best reply, so the maximum is
                        // kept; -50 starts below any real score.
                        int maxScores = -50;
                        int coordMax = -50;
                        for (int j = 0; j < subScores.size(); j++) {
                            if (maxScores < subScores.get(j).score) {
                                maxScores = subScores.get(j).score;
                                coordMax = i;
                            }
                        }

                        if (maxScores != -50 && coordMax != -50) {
                            checkedMoves.add(new IntPair(i, maxScores));
                        }
                    }
                } else {
                    // Finished game: X scores evaluate minus depth, and O scores the negation. For
                    // example, X winning at depth 2 gives 8, O winning at depth 1 gives -9, and X
                    // filling the board at depth 4 gives -4.
                    if (currentMark == xBitmap) {
                        checkedMoves.add(new IntPair(i, evaluate(currentMark) - depth));
                    } else {
                        checkedMoves.add(new IntPair(i, -(evaluate(currentMark) - depth)));
                    }
                }

                // empty cell for the next check
                board.set(i, null);
            }
        }

        return checkedMoves;
    }
}
