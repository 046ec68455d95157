/*
 * Volley request that parses the response body as a JSON object and records the result on
 * delivery. A true status field stores "add" under last_time_added through PointsHelper, and a
 * false one stores an empty string. In both cases, and also when status is missing or unreadable,
 * the service owned by the listener is stopped. The listener must be a
 * StatusRequestSender.ResponseListener, because deliverResponse casts it to reach that owner. The
 * supplied headers are returned unchanged for every request.
 */
package app.listeners;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.norronia.earnmoneyapp.Appspin;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusJsonRequest extends Request<JSONObject> {
    public Response.Listener<JSONObject> listener;
    public Map<String, String> headers;
    public StatusJsonRequest(int method, String url, Map<String, String> headers, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener=listener;
        this.headers=headers;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        JSONObject jsonResponse = response;
        // Any other listener type throws ClassCastException here. The listener's onResponse is
        // never called; only its owner's service is used.
        StatusRequestSender.ResponseListener responseListener = (StatusRequestSender.ResponseListener) listener;
        Log.d("TAG", jsonResponse.toString());


        try {
            // getBoolean throws JSONException when status is absent or cannot be read as a
            // boolean, which sends control to the catch block.
            if (jsonResponse.getBoolean("status")) {
                PointsHelper.setPoints(Appspin.context, "last_time_added", "add");
            } else {
                PointsHelper.setPoints(Appspin.context, "last_time_added", "");
            }
            responseListener.owner.service.stopSelf();

        } catch (JSONException e) {
            e.printStackTrace();
            // Stopping in the catch block as well ensures a malformed reply still ends the
            // service.
            responseListener.owner.service.stopSelf();
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header; Volley's parser falls back to
            // ISO-8859-1 when none is given.
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            Log.e("TAG", "parseNetworkResponse: "+jsonString );
            // The parsed cache headers let Volley cache the response according to the server's
            // headers.
            return Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // Bad encoding or a non-JSON body becomes a ParseError, which goes to the error
            // listener and never reaches deliverResponse.
            return Response.error(new ParseError(e));
        }
    }

}
