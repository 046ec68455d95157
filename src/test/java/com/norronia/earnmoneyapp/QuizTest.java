/*
 * Drives the quiz screens under Robolectric: the menu buttons, the category list leading to a set
 * grid and then to questions, answer marking and scoring, the result screen's exits, and bookmarks
 * that must survive a closed and reopened activity. Each test builds its activities directly with
 * the extras those screens read, then calls settle() after anything that posts work, so views,
 * tints and RecyclerView rows exist before they are checked. Options and rows are found by their
 * displayed text, so the tests depend on the data present after reset(): "General" set 1 has three
 * questions, and "Science" has two sets.
 */
package com.norronia.earnmoneyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.norronia.earnmoneyapp.TestSupport.follow;
import static com.norronia.earnmoneyapp.TestSupport.idleFor;
import static com.norronia.earnmoneyapp.TestSupport.nextIntent;
import static com.norronia.earnmoneyapp.TestSupport.nextScreen;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The quiz: categories, sets, questions and scoring, the result screen, bookmarks. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Before
    public void reset() {
        // Runs before every test; the bookmark tests read back what earlier activity instances
        // saved, so each test must start from the same state.
        TestSupport.reset();
    }

    /** Runs the posted callbacks, animations and layout passes. */
    static void settle() {
        // Idles for five seconds of simulated time; anything a screen delays by longer than this
        // is not yet visible to the next assertion.
        idleFor(Duration.ofSeconds(5));
    }

    /**
     * Opens a set's questions directly, skipping the category and set screens, with the "category"
     * and "setNo" extras QuestionsActivity reads.
     */
    static QuestionsActivity questions(String category, int set) {
        Intent intent = new Intent().putExtra("category", category).putExtra("setNo", set);
        // setup() drives create, start and resume; settle() then lets the first question's posted
        // work finish before the caller asserts.
        QuestionsActivity activity = Robolectric.buildActivity(QuestionsActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Scans optionsContainer for the button showing exactly this text; every child is cast to
     * Button, so the container is expected to hold only option buttons.
     */
    static Button option(QuestionsActivity activity, String text) {
        for (int i = 0; i < activity.optionsContainer.getChildCount(); i++) {
            Button button = (Button) activity.optionsContainer.getChildAt(i);
            if (button.getText().toString().equals(text)) {
                return button;
            }
        }
        // Fails with the missing text in the message, so a changed question shows up plainly
        // rather than as a null pointer.
        throw new AssertionError("no option " + text);
    }

    /**
     * An option must be clicked before next, since next starts disabled until an answer is chosen.
     */
    static void answerAndGoOn(QuestionsActivity activity, String text) {
        option(activity, text).performClick();
        activity.nextButton.performClick();
        settle();
    }

    /** The rows' first texts, top to bottom. */
    static List<String> rows(RecyclerView list, int textId) {
        // Settles first so the RecyclerView has laid out its children; only attached rows are
        // read, so rows scrolled out of view are not returned.
        settle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /**
     * Returns the whole row rather than the text, so callers can click it or look up a child such
     * as its delete button.
     */
    static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(textId)).getText().toString().equals(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void menuOpensCategoriesAndBookmarksOnlyThroughTheAd() {
        // Start opens the categories at once; the bookmarks click must not start BookmarkActivity
        // as a plain next activity (the null check consumes that queue), yet nextScreen must still
        // report it, and with rewardedPlacementId cleared no screen follows at all.
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        quiz.startButton.performClick();
        assertEquals(CategoriesActivity.class, nextScreen(quiz));

        quiz.bookmarksButton.performClick();
        assertNull(shadowOf(quiz).getNextStartedActivity());
        assertEquals(BookmarkActivity.class, nextScreen(quiz));

        quiz.rewardedPlacementId = null;
        quiz.bookmarksButton.performClick();
        assertNull(nextScreen(quiz));
    }

    @Test
    public void categoriesOpenTheirSetsAndASetItsQuestions() {
        CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        // Trace: "Science" has two sets, so the grid shows two cells and the second reads "2";
        // clicking it opens set 2, whose first question shows "1/3", with each option's tag equal
        // to its text and fully opaque.
        assertEquals(List.of("General", "Science"), rows(categories.recyclerView, R.id.title));
        row(categories.recyclerView, R.id.title, "Science").performClick();
        SetsActivity sets = follow(categories, SetsActivity.class);
        assertEquals("Science", sets.getIntent().getStringExtra("title"));
        assertEquals(2, sets.getIntent().getIntExtra("sets", 0));
        settle();
        assertEquals("Science", sets.getTitle().toString());
        assertEquals(2, sets.gridView.getChildCount());
        assertEquals("2", ((TextView) sets.gridView.getChildAt(1)).getText().toString());
        sets.gridView.getChildAt(1).performClick();
        QuestionsActivity questions = follow(sets, QuestionsActivity.class);
        settle();
        assertEquals("Which gas do plants take in?", questions.questionText.getText().toString());
        assertEquals("1/3", questions.questionCounter.getText().toString());
        assertEquals("Carbon dioxide", option(questions, "Carbon dioxide").getTag());
        assertEquals(1f, option(questions, "Carbon dioxide").getAlpha(), 0f);
    }

    @Test
    public void answersAreMarkedAndOnlyRightOnesScore() {
        // Trace of the score: "7" is right (1), "Purple" is wrong and "Green" is shown as the
        // right one (still 1), "60" is right (2), so the result gets score 2 of total 3.
        QuestionsActivity activity = questions("General", 1);
        assertFalse(activity.nextButton.isEnabled());

        option(activity, "7").performClick();
        assertEquals(QuestionsActivity.RIGHT, option(activity, "7").getBackgroundTintList());
        assertFalse(option(activity, "5").isEnabled());
        assertTrue(activity.nextButton.isEnabled());
        activity.nextButton.performClick();
        settle();

        assertEquals("2/3", activity.questionCounter.getText().toString());
        assertTrue(option(activity, "Purple").isEnabled());
        option(activity, "Purple").performClick();
        assertEquals(QuestionsActivity.WRONG, option(activity, "Purple").getBackgroundTintList());
        assertEquals(QuestionsActivity.RIGHT, option(activity, "Green").getBackgroundTintList());
        activity.nextButton.performClick();
        settle();

        // The third question's options carry no tint before a click, so the marks from the
        // previous question must have been cleared.
        assertNull(option(activity, "60").getBackgroundTintList());
        option(activity, "60").performClick();
        activity.nextButton.performClick();
        Intent result = nextIntent(activity);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(2, result.getIntExtra("score", -1));
        assertEquals(3, result.getIntExtra("total", -1));
        // The last next starts ResultActivity and finishes the question screen, so back does not
        // return to a finished quiz.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resultShowsTheScoreAndLeavesThroughAnAd() {
        Intent intent = new Intent().putExtra("score", 2).putExtra("total", 3);
        // ResultActivity reads only the "score" and "total" extras and shows them as
        // "score/total".
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        assertEquals("2/3", result.scoreText.getText().toString());
        result.againButton.performClick();
        assertEquals(QuizActivity.class, nextScreen(result));
        result.homeButton.performClick();
        assertEquals(MainActivity.class, nextScreen(result));
    }

    @Test
    public void bookmarkedQuestionsShowInBookmarksAfterReopening() {
        ActivityController<QuestionsActivity> controller = Robolectric.buildActivity(QuestionsActivity.class,
                new Intent().putExtra("category", "General").putExtra("setNo", 1)).setup();
        // Trace: question 1 is bookmarked (filled icon); question 2 starts unbookmarked, and two
        // clicks toggle it on and off again; question 3 is bookmarked; so questions 1 and 3 should
        // be saved.
        QuestionsActivity activity = controller.get();
        settle();
        activity.bookmarkButton.performClick();
        assertEquals(activity.getDrawable(R.drawable.bookmark).getConstantState(),
                activity.bookmarkButton.getDrawable().getConstantState());
        answerAndGoOn(activity, "5");
        assertEquals(activity.getDrawable(R.drawable.bookmark_border).getConstantState(),
                activity.bookmarkButton.getDrawable().getConstantState());
        activity.bookmarkButton.performClick();
        activity.bookmarkButton.performClick();
        assertEquals(activity.getDrawable(R.drawable.bookmark_border).getConstantState(),
                activity.bookmarkButton.getDrawable().getConstantState());
        answerAndGoOn(activity, "Green");
        activity.bookmarkButton.performClick();
        // Closes the first instance so the reopened screen and BookmarkActivity can only see what
        // was kept.
        controller.pause().stop().destroy();

        QuestionsActivity again = questions("General", 1);
        assertEquals(again.getDrawable(R.drawable.bookmark).getConstantState(),
                again.bookmarkButton.getDrawable().getConstantState());

        BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        // Bookmarks list in question order, and the answer column shows the right answers ("7",
        // "60"), not the "5" that was picked for question 1.
        assertEquals(List.of("How many days are in a week?", "How many minutes are in an hour?"),
                rows(bookmarks.recyclerView, R.id.question));
        assertEquals(List.of("7", "60"), rows(bookmarks.recyclerView, R.id.answer));
    }

    @Test
    public void deleteRemovesTheRowClickedAndIsKept() {
        // Bookmarks every question of "Science" set 1 while answering, giving three rows whose
        // answers are "Mercury", "H2O" and "100".
        ActivityController<QuestionsActivity> controller = Robolectric.buildActivity(QuestionsActivity.class,
                new Intent().putExtra("category", "Science").putExtra("setNo", 1)).setup();
        QuestionsActivity activity = controller.get();
        settle();
        for (String answer : new String[] {"Mercury", "H2O", "100"}) {
            activity.bookmarkButton.performClick();
            answerAndGoOn(activity, answer);
        }
        controller.pause().stop().destroy();

        ActivityController<BookmarkActivity> bookmarks = Robolectric.buildActivity(BookmarkActivity.class).setup();
        RecyclerView list = bookmarks.get().recyclerView;
        assertEquals(3, rows(list, R.id.question).size());
        // Rows are located by answer text, so the row removed must be the one clicked, not the
        // first or last.
        row(list, R.id.answer, "Mercury").findViewById(R.id.delete).performClick();
        assertEquals(List.of("H2O", "100"), rows(list, R.id.answer));
        row(list, R.id.answer, "H2O").findViewById(R.id.delete).performClick();
        assertEquals(List.of("100"), rows(list, R.id.answer));
        // Closes the list so the reopened one proves that the deletions were kept and not just
        // removed from the adapter.
        bookmarks.pause().stop().destroy();

        BookmarkActivity reopened = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        assertEquals(List.of("100"), rows(reopened.recyclerView, R.id.answer));
    }
}
