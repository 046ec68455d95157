package app.listeners;

import com.norronia.earnmoneyapp.BookmarkActivity;
import com.norronia.earnmoneyapp.QuestionModel;

import java.util.List;

//Type token for reading a list of questions from JSON
public class QuestionListToken extends com.google.gson.reflect.TypeToken<List<QuestionModel>> {
    public QuestionListToken(BookmarkActivity activity) {
    }
}
