/*
 * Drives the option animations on the quiz screen. With phase 0, each start fills in the next of
 * the four option views from the current question and advances the activity's optionIndex. Each
 * end writes the new text into the target, refreshes the question counter and bookmark icon, tags
 * the view with its text, and passes it back to QuestionsActivity.showOption with phase 1. A
 * listener with any other phase does nothing in either callback.
 */
package app.listeners;

import android.animation.Animator;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norronia.earnmoneyapp.QuestionsActivity;
import com.norronia.earnmoneyapp.R;

public class QuestionAnimationListener implements Animator.AnimatorListener {
    public final QuestionsActivity activity ;
    public final int phase ;
    public final View target ;
    public final String text ;
    public QuestionAnimationListener(QuestionsActivity activity, int phase, View target, String text) {
        this.activity = activity;
        this.phase = phase;
        this.target = target;
        this.text = text;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (phase == 0) {
            int optionNum = activity.optionIndex;
            // optionIndex is held on the activity, so each started animation moves it on by one;
            // after index 3 it reaches 4 and further starts fill nothing.
            if (optionNum < 4) {
                String answer;
                if (optionNum == 0) {
                    answer = activity.questionList.get(activity.questionIndex).getOptionA();
                } else if (optionNum == 1) {
                    answer = activity.questionList.get(activity.questionIndex).getOptionB();
                } else if (optionNum == 2) {
                    answer = activity.questionList.get(activity.questionIndex).getOptionC();
                } else if (optionNum == 3) {
                    answer = activity.questionList.get(activity.questionIndex).getOptionD();
                } else {
                    answer = "";
                }
                // The option view is picked by the same index that chose the answer, before the
                // index is incremented.
                QuestionsActivity.showOption(activity, activity.optionsContainer.getChildAt(activity.optionIndex), 0, answer);
                activity.optionIndex++;
            }
        }
    }
    @Override
    public void onAnimationEnd(Animator animator) {
        if (phase == 0) {
            try {
                ((TextView) target).setText(text);
                // Integer addition runs before concatenation, so index 0 of a 10-question list
                // shows "1/10".
                activity.questionCounter.setText(activity.questionIndex + 1 + "/" + activity.questionList.size());

                if (QuestionsActivity.isBookmarked(activity)) {
                    activity.bookmarkButton.setImageDrawable(activity.getDrawable(R.drawable.bookmark));
                } else {
                    activity.bookmarkButton.setImageDrawable(activity.getDrawable(R.drawable.bookmark_border));
                }
            } catch (ClassCastException exception) {
                ((Button) target).setText(text);
            }
            target.setTag(text);
            // Phase 1 here means the follow-up animation's listener, if any, ignores both
            // callbacks, so the chain stops.
            QuestionsActivity.showOption(activity, target, 1, text);
        }
    }
}
