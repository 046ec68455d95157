/*
 * Lists quiz categories read once from the Categories node of the Firebase Realtime Database. The
 * adapter is attached to the empty list first. The one-time listener then appends one
 * CategoryModel per child and tells the adapter to redraw. A failed read shows the error and
 * closes the screen.
 */
package com.norronia.earnmoneyapp;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import app.listeners.CategoryAdapter;

/** Quiz categories, read from Categories; a row opens its sets. */
public class CategoriesActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public List<CategoryModel> categories = new ArrayList<>();
    public CategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);

        recyclerView = findViewById(R.id.categories_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CategoryAdapter(categories);
        recyclerView.setAdapter(adapter);

        FirebaseDatabase.getInstance().getReference("Categories")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        for (DataSnapshot child : snapshot.getChildren()) {
                            // Each child is mapped onto a CategoryModel, which the empty
                            // constructor makes possible, and appended to the list the adapter
                            // already holds.
                            categories.add(child.getValue(CategoryModel.class));
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        Toast.makeText(CategoriesActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }
}
