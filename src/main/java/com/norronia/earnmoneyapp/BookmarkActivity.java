/*
 * Loads the saved bookmark list from shared preferences as JSON and shows it through
 * QuestionListAdapter. On every pause it writes that same list object back, so any row the adapter
 * removed is saved. The preference file and key are QuestionsActivity's, so both screens read and
 * write one store.
 */
package com.norronia.earnmoneyapp;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.listeners.QuestionListAdapter;
import app.listeners.QuestionListToken;

/** The bookmarked questions kept by QuestionsActivity; a row's delete removes it, kept on leaving. */
public class BookmarkActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public List<QuestionModel> bookmarks;
    public SharedPreferences preferences;
    public Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);

        preferences = getSharedPreferences(QuestionsActivity.FILE_NAME, MODE_PRIVATE);
        // Gson returns null for an empty or missing string, so the check below falls back to an
        // empty list.
        bookmarks = gson.fromJson(preferences.getString(QuestionsActivity.KEY_NAME, ""),
                new QuestionListToken(this).getType());
        if (bookmarks == null) {
            bookmarks = new ArrayList<>();
        }

        recyclerView = findViewById(R.id.bookmarks_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new QuestionListAdapter(bookmarks));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The adapter edits this very list instance, so saving it here keeps its removals; apply
        // writes in the background.
        preferences.edit().putString(QuestionsActivity.KEY_NAME, gson.toJson(bookmarks)).apply();
    }
}
