/*
 * Fetches the offers for one category on a background thread and passes them to a callback on the
 * UI thread. The request needs the external IP, which is read from preferences and is fetched and
 * stored first only when the session has none. Errors leave the offers empty.
 */
package app.survey;

import android.os.AsyncTask;

import com.wannads.sdk.entities.ExternalIpResponse;
import com.wannads.sdk.entities.WannadsOffer;

import java.util.Map;

import app.survey.callback.ResultCallback;
import retrofit2.Response;

public class OffersFetchTask extends AsyncTask<Void, Void, Void> {
    public final WallSession session;
    public final String category;
    public final ResultCallback callback;
    public WannadsOffer[] offers = new WannadsOffer[]{};

    public OffersFetchTask(WallSession session, String category, ResultCallback callback)
    {
        super();
        this.session  = session;
        this.category = category;
        this.callback = callback;
    }

    @Override
    public Void doInBackground(Void... params)
    {
        try
        {
            /** get user external ip address **/
            String externalIp = session.prefs.getString("EXTERNAL_IP_PREF_KEY", "");
            // If the IP call returns no body, getIp throws, the catch below runs and no offer
            // request is made.
            if (!WallSession.hasExternalIp(session))
            {
                Response<ExternalIpResponse> ipResponse =
                        session.api.getExternalIp(session.ipServiceUrl).execute();
                externalIp = ipResponse.body().getIp();
                WallSession.storeExternalIp(this.session, ipResponse.body());
            }
            // The empty string, platform and source values are fixed; only the category and the IP
            // vary between calls.
            Response<WannadsOffer[]> responses = session.api.getOffers(
                    session.apiKey,
                    session.apiSecret,
                    session.userId, "", category, externalIp, "android", "sdk-offerwall").execute();
            if (responses != null && responses.body() != null)
                offers = responses.body();
        }
        catch(Exception exc)
        {
            // The category is added to the map that errorParams returns.
            Map<String, String> errorParams = session.errorParams();
            errorParams.put("category", category);
        }

        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        this.callback.onResult(offers);
    }
}
