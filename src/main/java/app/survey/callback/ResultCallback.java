/*
 * Results arrive as Object, so each receiver casts to the type its task delivers.
 */
package app.survey.callback;

/**
 * Receives a survey-wall task's result on the main thread: the fetched array, the claim response
 * or the panelist answer text.
 */
public interface ResultCallback {
    void onResult(Object result);
}
