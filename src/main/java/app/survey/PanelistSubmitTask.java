/*
 * Posts the profile answers as a parameter map to the session's panelist URL on a background
 * thread and hands the reply body, as a string, to a callback on the UI thread.
 */
package app.survey;

import android.os.AsyncTask;

import java.util.Map;

import app.survey.callback.ResultCallback;

public class PanelistSubmitTask extends AsyncTask<Void, Void, Void> {
    public final WallSession   session;
    public final Map<String, String> params;
    public final ResultCallback callback;
    public String result = "";

    public PanelistSubmitTask(WallSession session, Map<String, String> params, ResultCallback callback)
    {
        super();
        this.session  = session;
        this.params   = params;
        this.callback = callback;
    }

    @Override
    public Void doInBackground(Void... voids)
    {
        try
        {
            // The body can be null on an error status; if the call throws, the result stays the
            // empty string.
            result = session.api.postPanelist(session.panelistUrl, this.params).execute().body();
        }
        catch (Exception ex)
        {
            session.errorParams();
        }

        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        callback.onResult(result);
    }
}
