/*
 * Handles a tap on one tic-tac-toe cell. When the cell is empty and no one has won yet, it places
 * a mark, animates and refreshes that cell, and then makes the computer's reply one second later.
 * The turn flag and the turn label are statics on TicTacToeFragment, and the board is the
 * adapter's cells list. Both the tap and the delayed computer move change that shared state one
 * after the other.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import java.util.ArrayList;

import app.redeem.TicTacToeFragment;

public class GameCellClickListener implements View.OnClickListener {
	public final TicTacToeAdapter adapter;
	public final int index;
	public final TicTacToeAdapter.CellViewHolder cell;

	public GameCellClickListener(TicTacToeAdapter adapter,
	                             int index,
	                             TicTacToeAdapter.CellViewHolder cell
	) {
		this.adapter = adapter;
		this.index = index;
		this.cell = cell;
	}

	@Override
	public void onClick(View v) {
		// Taps on occupied cells, and taps after the game is decided, do nothing.
		if(adapter.cells.get(index) == null
				&& !adapter.checkWinner()){
			if(TicTacToeFragment.isXTurn) {
				if(TicTacToeFragment.isXTurn) {
					adapter.cells.set(index,
							adapter.oBitmap);
					TicTacToeFragment.isXTurn =
							false;
					TicTacToeFragment.turnText
							.setText("turn of X");
				}
				cell.cellImage
						.startAnimation(
								adapter.cellAnimation);
				if(adapter.checkWinner()) {
					TicTacToeAdapter.showResult(
							adapter);
				}
				adapter.updateCell(index);
				Handler handler =
						new Handler();
				// Computer moves: pick the highest-scoring free cell
				Runnable computerMove =
						new Runnable() {
							@Override
							public void run() {
								// board is set to the same list object as cells, so the scoring
								// sees the move just placed.
								adapter
										.board =
										adapter
												.cells;
								ArrayList<IntPair> moves =
										adapter
												.scoreMoves(
														adapter
																.xBitmap);
								if(moves.size() > 0) {
									int best =
											moves.get(
													0)
													.score;
									int bestIndex =
											0;
									// The scan keeps the first move with the strictly highest
									// score, because ties don't replace the current best. For
									// scores 3, 7, 7 it picks position 1.
									for(int i = 0; i < moves.size(); i++) {
										if(best < moves.get(
												i)
												.score) {
											best =
													moves.get(
															i)
															.score;
											bestIndex =
													i;
										}
									}
									adapter.cells.set(moves.get(
											bestIndex)
											.index,
											adapter.xBitmap);
									if(adapter.checkWinner()) {
										TicTacToeAdapter.showResult(adapter);
									}else {
										TicTacToeFragment.isXTurn =
												true;
										TicTacToeFragment.turnText.setText("turn of O");
									}
									adapter.updateCell(moves.get(
											bestIndex)
											.index);
								}
							}
						};
				// The reply is only scheduled if the player's move didn't end the game.
				// postDelayed runs it 1000 ms later on the thread that created the Handler.
				if(!adapter.checkWinner())
					handler.postDelayed(computerMove,
							1000);
			}
		}
	}
}
