/*
 * Plain holder with a no-argument constructor and getters only, which QuestionsActivity fills from
 * database snapshots and from Gson. correctANS holds the exact text of the right option, which is
 * compared with a button's text.
 */
package com.norronia.earnmoneyapp;

/** A quiz question as stored under Questions/<category>/<set>/<key>, and as kept in the bookmarks. */
public class QuestionModel {

    private String question;
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    private String correctANS;

    public QuestionModel() {
    }

    public String getQuestion() {
        return question;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getCorrectANS() {
        return correctANS;
    }
}
