/*
 * Looks up the device's external IP from the session's IP service URL on a background thread and
 * stores the reply in the session; there is no callback and onPostExecute does nothing.
 */
package app.survey;

import android.os.AsyncTask;

import com.wannads.sdk.entities.ExternalIpResponse;

import retrofit2.Response;

public class ExternalIpTask extends AsyncTask<Void, Void, Void> {
    public final WallSession session;

    public ExternalIpTask(WallSession session)
    {
        super();
        this.session = session;
    }

    @Override
    public Void doInBackground(Void... params)
    {
        try
        {
            Response<ExternalIpResponse> ipResponse =
                    session.api.getExternalIp(session.ipServiceUrl).execute();
            WallSession.storeExternalIp(this.session, ipResponse.body());
        }
        catch (Exception exc)
        {
            session.errorParams();
        }

        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
    }
}
