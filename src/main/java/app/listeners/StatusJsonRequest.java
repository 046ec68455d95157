package app.listeners;

import android.util.Log;

import com.norronia.earnmoneyapp.Appspin;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusJsonRequest extends r1.b.c.o {
    public r1.b.c.q_2.b<JSONObject> listener;
    public Map<String, String> headers;
    public StatusJsonRequest(int method, String url, Map<String, String> headers, r1.b.c.q_2.b<JSONObject> listener, r1.b.c.q_2.a errorListener) {
        super(method, url, errorListener);
        this.listener=listener;
        this.headers=headers;
    }

    @Override
    public void b(Object response) {
        JSONObject jsonResponse = (JSONObject) response;
        StatusRequestSender.ResponseListener responseListener = (StatusRequestSender.ResponseListener) listener;
        Log.d("TAG", jsonResponse.toString());


        try {
            if (jsonResponse.getBoolean("status")) {
                PointsHelper.setPoints(Appspin.context, "last_time_added", "add");
            } else {
                PointsHelper.setPoints(Appspin.context, "last_time_added", "");
            }
            responseListener.owner.service.stopSelf();

        } catch (JSONException e) {
            e.printStackTrace();
            responseListener.owner.service.stopSelf();
        }
    }

    @Override
    public Map<String, String> h() {
        return headers;
    }

    @Override
    public r1.b.c.q_2<JSONObject> m(r1.b.c.l response) {
        try {
            String jsonString = new String(response.a,
                    r1.a.a.h.l(response.b));
            Log.e("TAG", "parseNetworkResponse: "+jsonString );
            return new r1.b.c.q_2<JSONObject>(new JSONObject(jsonString),
                    r1.a.a.h.k(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            return new r1.b.c.q_2<JSONObject>(new r1.b.c.n(e));
        }
    }

}
