/*
 * Loads one question set once, then drives a fixed cycle. showOption animates the question in; an
 * option tap calls checkAnswer, which locks the options and enables Next; nextQuestion unlocks
 * them and either animates the next question or hands score and total to ResultActivity.
 * questionIndex, score and bookmarks are shared by these steps. Bookmarks are read from
 * preferences in onCreate and written back on every onPause.
 */
package com.norronia.earnmoneyapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.listeners.QuestionAnimationListener;
import app.listeners.QuestionListToken2;

/**
 * The questions of one set (extras "category" and "setNo"), read from Questions/<category>/<setNo>.
 * A chosen option is marked right or wrong and counted; after the last question ResultActivity shows
 * the score. Bookmarked questions are kept as JSON in the preferences that BookmarkActivity reads.
 */
public class QuestionsActivity extends AppCompatActivity {

    public static final String FILE_NAME = "Bookmarks";
    public static final String KEY_NAME = "questions";
    public static final ColorStateList RIGHT = ColorStateList.valueOf(Color.rgb(0x2E, 0x7D, 0x32));
    public static final ColorStateList WRONG = ColorStateList.valueOf(Color.rgb(0xC6, 0x28, 0x28));

    public TextView questionText, questionCounter;
    public ImageButton bookmarkButton;
    public LinearLayout optionsContainer;
    public Button nextButton;
    public List<QuestionModel> questionList = new ArrayList<>();
    public List<QuestionModel> bookmarks;
    public int questionIndex = 0;
    public int optionIndex = 0;
    public int score = 0;
    public SharedPreferences preferences;
    public Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);

        questionText = findViewById(R.id.question);
        questionCounter = findViewById(R.id.no_indicator);
        bookmarkButton = findViewById(R.id.bookmark_btn);
        optionsContainer = findViewById(R.id.options_container);
        nextButton = findViewById(R.id.next_btn);

        preferences = getSharedPreferences(FILE_NAME, MODE_PRIVATE);
        // Gson returns null for the empty default string, so a first run falls back to the empty
        // list below.
        bookmarks = gson.fromJson(preferences.getString(KEY_NAME, ""), new QuestionListToken2(this).getType());
        if (bookmarks == null) {
            bookmarks = new ArrayList<>();
        }

        bookmarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleBookmark();
            }
        });
        // Every child of optionsContainer is treated as an option, and a tapped child must be a
        // Button because of the cast.
        for (int i = 0; i < optionsContainer.getChildCount(); i++) {
            optionsContainer.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAnswer((Button) v);
                }
            });
        }
        // Next stays disabled until checkAnswer enables it, so a question cannot be skipped
        // without an answer.
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextQuestion();
            }
        });

        String category = getIntent().getStringExtra("category");
        // Defaults to set 1 when the extra is missing; the database key is the set number as a
        // string.
        int setNo = getIntent().getIntExtra("setNo", 1);
        FirebaseDatabase.getInstance().getReference("Questions").child(category).child(String.valueOf(setNo))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // Children arrive in key order, which sets the order of the questions.
                        for (DataSnapshot child : snapshot.getChildren()) {
                            questionList.add(child.getValue(QuestionModel.class));
                        }
                        // An empty or missing set closes the screen, which also keeps
                        // questionList.get(0) below from failing.
                        if (questionList.isEmpty()) {
                            Toast.makeText(QuestionsActivity.this, R.string.no_questions, Toast.LENGTH_SHORT).show();
                            finish();
                            return;
                        }
                        showOption(QuestionsActivity.this, questionText, 0, questionList.get(0).getQuestion());
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // A failed or denied read shows the error message and closes the screen.
                        Toast.makeText(QuestionsActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving on every pause keeps the bookmarks even when nextQuestion finishes the screen;
        // apply writes in the background.
        preferences.edit().putString(KEY_NAME, gson.toJson(bookmarks)).apply();
    }

    /** Fades the view out (value 0), while the next options follow, then sets its text and fades it in (value 1). */
    public static void showOption(QuestionsActivity activity, View view, int value, String text) {
        // A value of 0 shrinks and fades the view to nothing, and 1 restores full size; each leg
        // takes 500 ms after a 100 ms delay.
        view.animate().alpha(value).scaleX(value).scaleY(value).setDuration(500).setStartDelay(100)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new QuestionAnimationListener(activity, value, view, text));
    }

    public static boolean isBookmarked(QuestionsActivity activity) {
        return activity.bookmarkIndex() >= 0;
    }

    // Position of the current question in the bookmarks, or -1.
    public int bookmarkIndex() {
        // Matching is by question text only, so two questions with the same text share one
        // bookmark and the first match wins.
        String question = questionList.get(questionIndex).getQuestion();
        for (int i = 0; i < bookmarks.size(); i++) {
            if (question.equals(bookmarks.get(i).getQuestion())) {
                return i;
            }
        }
        return -1;
    }

    public void toggleBookmark() {
        // Before the set has loaded, bookmarkIndex would fail on the empty list, so taps are
        // ignored then.
        if (questionList.isEmpty()) {
            return;
        }
        int index = bookmarkIndex();
        if (index >= 0) {
            bookmarks.remove(index);
            bookmarkButton.setImageDrawable(getDrawable(R.drawable.bookmark_border));
        } else {
            bookmarks.add(questionList.get(questionIndex));
            bookmarkButton.setImageDrawable(getDrawable(R.drawable.bookmark));
        }
    }

    // Marks the choice, and the right option when the choice is wrong; a right choice scores one.
    public void checkAnswer(Button selected) {
        // Disabling the options first allows one answer per question, so score rises at most once
        // for each question.
        setOptionsEnabled(false);
        nextButton.setEnabled(true);
        // The chosen text must equal correctANS exactly. The right button is found by its tag, so
        // only options tagged with their answer text can be marked right when the choice is wrong.
        String correct = questionList.get(questionIndex).getCorrectANS();
        if (selected.getText().toString().equals(correct)) {
            score++;
            selected.setBackgroundTintList(RIGHT);
        } else {
            selected.setBackgroundTintList(WRONG);
            View right = optionsContainer.findViewWithTag(correct);
            if (right != null) {
                right.setBackgroundTintList(RIGHT);
            }
        }
    }

    public void nextQuestion() {
        nextButton.setEnabled(false);
        setOptionsEnabled(true);
        questionIndex++;
        // Example: with 5 questions, Next after the fifth answer makes questionIndex 5, which
        // equals the size, so ResultActivity opens with, say, score 3 and total 5; finish removes
        // this screen.
        if (questionIndex == questionList.size()) {
            Intent intent = new Intent(this, ResultActivity.class);
            intent.putExtra("score", score);
            intent.putExtra("total", questionList.size());
            startActivity(intent);
            finish();
            return;
        }
        // optionIndex restarts at 0 for the new question before its animation begins.
        optionIndex = 0;
        showOption(this, questionText, 0, questionList.get(questionIndex).getQuestion());
    }

    public void setOptionsEnabled(boolean enabled) {
        for (int i = 0; i < optionsContainer.getChildCount(); i++) {
            View option = optionsContainer.getChildAt(i);
            option.setEnabled(enabled);
            if (enabled) {
                // A null tint removes the right and wrong colours left from the previous question.
                option.setBackgroundTintList(null);
            }
        }
    }
}
