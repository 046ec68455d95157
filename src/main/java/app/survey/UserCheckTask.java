/*
 * Asks the server for the user's record on a background thread and marks the user registered in
 * preferences when the record has a positive sub_id; nothing is done on completion.
 */
package app.survey;

import android.os.AsyncTask;

import com.wannads.sdk.entities.WannadsUser;

import retrofit2.Response;

public class UserCheckTask extends AsyncTask<Void, Void, Void> {
    public final WallSession session;

    public UserCheckTask(WallSession session)
    {
        super();
        this.session = session;
    }

    @Override
    public Void doInBackground(Void... params)
    {
        try
        {
            Response<WannadsUser> userResponse = session.api.getUser(
                    session.apiKey, session.apiSecret, session.userId).execute();
            WannadsUser user = userResponse.body();
            // The flag is only ever set here, never cleared, so a missing user or a failed call
            // leaves the stored value as it was.
            if (user != null && user.getSub_id() > 0)
                session.prefs.edit().putBoolean(
                        "WANNADS_USER_REGISTERED_PREF", true).apply();
        }
        catch(Exception ex)
        {
            session.errorParams();
        }

        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
    }
}
