/*
 * Fetches the list of survey providers with the session's key and secret on a background thread,
 * saves it in the session and passes it to a callback on the UI thread.
 */
package app.survey;

import android.os.AsyncTask;

import com.wannads.sdk.entities.WannadsSurveysProvider;

import app.survey.callback.ResultCallback;
import retrofit2.Response;

public class ProvidersFetchTask extends AsyncTask<Void, Void, Void> {
    public final WallSession session;
    public final ResultCallback callback;
    /**
     * Starts empty, so on a failed call or a missing body the callback gets an empty array and
     * nothing is stored.
     */
    public WannadsSurveysProvider[] providers = new WannadsSurveysProvider[]{};

    public ProvidersFetchTask(WallSession session, ResultCallback callback)
    {
        super();
        this.session = session;
        this.callback = callback;
    }

    @Override
    public Void doInBackground(Void... params)
    {
        try
        {
            Response<WannadsSurveysProvider[]> response = session.api.getSurveysProviders(
                    session.apiKey, session.apiSecret).execute();
            if (
                    response != null &&
                            response.body() != null
                    )
            {
                // Assigned before storing, so the stored list and the callback's list are the same
                // array.
                this.providers = response.body();
                WallSession.storeProviders(this.session, this.providers);
            }
        }
        catch(Exception ex)
        {
            session.errorParams();
        }

        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        this.callback.onResult(this.providers);
    }
}
