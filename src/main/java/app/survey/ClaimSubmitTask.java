/*
 * Sends a filled claim form to the server on a background thread and hands the parsed reply to a
 * callback on the UI thread. The request uses the session's API client and credentials, and any
 * failure leaves the reply null, so the callback must cope with null.
 */
package app.survey;

import android.os.AsyncTask;

import com.wannads.sdk.entities.ClaimForm;
import com.wannads.sdk.entities.ClaimResponse;

import app.survey.callback.ResultCallback;
import retrofit2.Response;

public class ClaimSubmitTask extends AsyncTask<Void, Void, Void> {
    public final WallSession   session;
    public final ClaimForm form;
    public final ResultCallback callback;
    /**
     * Stays null when the call throws or when Retrofit returns no body, for example on an error
     * status.
     */
    public ClaimResponse response = null;

    public ClaimSubmitTask(WallSession session, ClaimForm form, ResultCallback callback)
    {
        super();
        this.session  = session;
        this.form     = form;
        this.callback = callback;
    }

    @Override
    public Void doInBackground(Void... params)
    {
        try
        {
            Response<ClaimResponse> retResponse =
                    session.api.sendClaim(session.apiKey, session.apiSecret, session.userId, form).execute();
            response = retResponse.body();
        }
        catch(Exception ex)
        {
            session.errorParams();
        }

        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        callback.onResult(response);
    }
}
