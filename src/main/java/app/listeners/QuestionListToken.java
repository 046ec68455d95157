/*
 * Subclasses Gson's TypeToken so the full generic type of a list of QuestionModel survives at
 * runtime, letting Gson build correctly typed list elements when parsing JSON.
 */
package app.listeners;

import com.google.gson.reflect.TypeToken;
import com.norronia.earnmoneyapp.BookmarkActivity;
import com.norronia.earnmoneyapp.QuestionModel;

import java.util.List;

//Type token for reading a list of questions from JSON
public class QuestionListToken extends TypeToken<List<QuestionModel>> {
    public QuestionListToken(BookmarkActivity activity) {
    }
}
