/*
 * Loads the user's claims from the server on a background thread, using the session's API client
 * and credentials, and passes them to a callback on the UI thread.
 */
package app.survey;

import android.os.AsyncTask;

import com.wannads.sdk.entities.WannadsClaim;

import app.survey.callback.ResultCallback;
import retrofit2.Response;

public class ClaimsFetchTask extends AsyncTask<Void, Void, Void> {
    public final WallSession session;
    public final ResultCallback callback;
    /**
     * Starts as an empty array and is replaced only by a non-null body, so on errors the callback
     * gets an empty array, never null.
     */
    public WannadsClaim[] claims = new WannadsClaim[]{};

    public ClaimsFetchTask(WallSession session, ResultCallback callback)
    {
        super();
        this.session  = session;
        this.callback = callback;
    }

    @Override
    public Void doInBackground(Void... params)
    {
        try
        {
            Response<WannadsClaim[]> response = session
                    .api
                    .getClaims(session.apiKey, session.apiSecret, session.userId).execute();
            if (response != null && response.body() != null)
                claims = response.body();
        }
        catch(Exception exc)
        {
            session.errorParams();
        }

        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        callback.onResult(claims);
    }
}
