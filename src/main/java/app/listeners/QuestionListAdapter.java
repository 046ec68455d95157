/*
 * Displays a list of QuestionModel items in a RecyclerView, one bookmark_item row per entry,
 * showing the question and its correct answer. The adapter keeps the caller's list by reference,
 * so the caller and DeleteQuestionListener both edit the same list. Each row's delete button
 * removes that row through the view holder, which exposes the enclosing adapter.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norronia.earnmoneyapp.QuestionModel;
import com.norronia.earnmoneyapp.R;

import java.util.List;

import app.util.AppUtils;

public class QuestionListAdapter extends RecyclerView.Adapter {

    /**
     * This field is shared by reference with the caller and changed in place by deletions. After
     * any outside change to it, notify the adapter.
     */
    public List<QuestionModel> questions;

    public QuestionListAdapter(List<QuestionModel> questions) {
        this.questions = questions;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        QuestionViewHolder holder = (QuestionViewHolder) viewHolder;
        // The list is indexed with the bind position, which is valid here because the RecyclerView
        // only binds positions below getItemCount().
        String question = questions.get(position).getQuestion();
        String answer = questions.get(position).getCorrectANS();
        holder.questionText.setText(question);
        holder.answerText.setText(answer);
        // A new listener is set on every bind, replacing the one left over from the item this
        // recycled row showed before.
        holder.deleteButton.setOnClickListener(new DeleteQuestionListener(holder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils.inflate(parent, R.layout.bookmark_item, parent, false);
        return new QuestionViewHolder(view);
    }

    /**
     * This is an inner (non-static) class so that every holder can reach the adapter that created
     * it.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder {

        public TextView questionText, answerText;
        public ImageButton deleteButton;

        // Enclosing adapter, used by DeleteQuestionListener to remove this item
        final QuestionListAdapter adapter = QuestionListAdapter.this;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            questionText = (TextView) itemView.findViewById(R.id.question);
            answerText = (TextView) itemView.findViewById(R.id.answer);
            deleteButton = (ImageButton) itemView.findViewById(R.id.delete);
        }
    }
}
