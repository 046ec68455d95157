package app.listeners;

import com.google.gson.reflect.TypeToken;
import com.norronia.earnmoneyapp.QuestionModel;
import com.norronia.earnmoneyapp.QuestionsActivity;

import java.util.List;

/**
 * Type token for a list of questions
 */
public class QuestionListToken2 extends TypeToken<List<QuestionModel>> {

    /**
     * Class Constructor
     */
    public QuestionListToken2(final QuestionsActivity questionsActivity) {

    }
}
