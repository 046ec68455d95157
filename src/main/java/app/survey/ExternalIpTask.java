package app.survey;

import android.os.AsyncTask;

import com.wannads.sdk.entities.ExternalIpResponse;

import v2.e0;

public class ExternalIpTask extends AsyncTask<Void, Void, Void> {
    public final WallSession session;

    /**
     * Runs without a callback; its only effect is the IP cached through storeExternalIp.
     */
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
            e0 ipResponse =
                    session.api.getExternalIp("https://wall.wannads.com/ipsrv").execute();
            // On any exception nothing is cached and the earlier value stays.
            WallSession.storeExternalIp(this.session, (ExternalIpResponse) ipResponse.b);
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
