/*
 * Removes a question row from its adapter's list and tells the RecyclerView to animate that row
 * away.
 */
package app.listeners;

import android.view.View;

public class DeleteQuestionListener implements View.OnClickListener {

    public final QuestionListAdapter.QuestionViewHolder holder;
    public final int position;

    public DeleteQuestionListener(QuestionListAdapter.QuestionViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The row's current adapter position is read rather than the position stored at bind time,
        // because earlier deletions shift later rows. For example, with three rows, deleting row 0
        // moves the old row 2 to index 1.
        holder.adapter.questions.remove(holder.getAdapterPosition());
        holder.adapter.notifyItemRemoved(holder.getAdapterPosition());
    }
}
