/*
 * Handles a tap on one tic-tac-toe cell. It writes a mark into the adapter's cell list, flips the
 * static turn flag and turn text held by TicTacToeFragment, and plays the cell animation. It then
 * asks the adapter to show the result and refresh that cell. The flag and text are static, so
 * every cell listener shares them. A tap does nothing when the cell already holds a mark or
 * checkWinner already returns true.
 */
package app.listeners;

import android.view.View;

import app.redeem.TicTacToeFragment;

/**
 * Click listener of a tic-tac-toe board cell
 */
public class BoardCellClickListener implements View.OnClickListener {

    /**
     * The Board For The Game
     */
    public final TicTacToeAdapter board;

    /**
     * The index of the position clicked
     */
    public final int index;

    /**
     * This Game Cell
     */
    public final TicTacToeAdapter.CellViewHolder cell;

    /**
     * Class Constructor
     */
    public BoardCellClickListener(final TicTacToeAdapter board, final int index, final TicTacToeAdapter.CellViewHolder cell) {
        this.board = board;
        this.index = index;
        this.cell = cell;
    }

    /**
     * If the cell is empty and the game is not over:
     * places the current mark, switches the turn text,
     * animates the cell, shows the result if the game is over and updates the cell
     *
     * @param view The View Object that was clicked
     */
    @Override
    public void onClick(final View view) {
        // A null entry marks an empty cell. The winner check here stops further moves once
        // checkWinner reports a decided board.
        if (board.cells.get(index) == null && !board.checkWinner()) {
            // Place the current mark and switch the turn
            if (TicTacToeFragment.isXTurn) {
                // With the flag true, the O image is placed and the flag turns false, so the next
                // tap takes the other branch and places X.
                board.cells.set(index, board.oBitmap);
                TicTacToeFragment.isXTurn = false;
                TicTacToeFragment.turnText.setText("turn of X");
            } else {
                board.cells.set(index, board.xBitmap);
                TicTacToeFragment.isXTurn = true;
                TicTacToeFragment.turnText.setText("turn of O");
            }

            cell.cellImage.startAnimation(board.cellAnimation);

            // The winner is checked again after the move, so the result appears on the same tap
            // that ends the game.
            if (board.checkWinner()) {
                TicTacToeAdapter.showResult(board);
            }
            // markCell runs for the tapped index in both cases, whether the game ended or not.
            board.markCell(index);
        }
    }
}
