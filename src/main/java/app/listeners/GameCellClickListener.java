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
				// Computer move: pick the highest-scoring free cell
				Runnable run =
						new Runnable() {
							@Override
							public void run() {
								adapter
										.board =
										adapter
												.cells;
								ArrayList<IntPair> move =
										adapter
												.scoreMoves(
														adapter
																.xBitmap);
								if(move.size() > 0) {
									int best =
											move.get(
													0)
													.coordY;
									int bestIndex =
											0;
									for(int i = 0; i < move.size(); i++) {
										if(best < move.get(
												i)
												.coordY) {
											best =
													move.get(
															i)
															.coordY;
											bestIndex =
													i;
										}
									}
									adapter.cells.set(move.get(
											bestIndex)
											.coordX,
											adapter.xBitmap);
									if(adapter.checkWinner()) {
										TicTacToeAdapter.showResult(adapter);
									}else {
										TicTacToeFragment.isXTurn =
												true;
										TicTacToeFragment.turnText.setText("turn of O");
									}
									adapter.updateCell(move.get(
											bestIndex)
											.coordX);
								}
							}
						};
				if(!adapter.checkWinner())
					handler.postDelayed(run,
							1000);
			}
		}
	}
}
