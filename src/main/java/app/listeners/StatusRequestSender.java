/*
 * Sends a points value to a server address read from resources in one POST, then lets the caller's
 * service end. The error path stops the service, and the response goes to ResponseListener, which
 * keeps a reference back to its sender.
 */
package app.listeners;

import android.app.Service;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.norronia.earnmoneyapp.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends the stored points to the points server (its address is the setting R.string.status_url);
 * the service stops once the server answers or fails.
 */
public class StatusRequestSender {
    public final Service service;

    public StatusRequestSender(Service service) {
        this.service = service;
    }

    public void send(String points) {
        Map<String, String> headers = new HashMap<>();
        // The points value is carried in the header map handed to the request.
        headers.put("points", points);
        // Each call builds a fresh queue with no cache. start() launches its dispatch threads, and
        // without it the added request would never run.
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        queue.start();
        queue.add(new StatusJsonRequest(Request.Method.POST,
                service.getString(R.string.status_url), headers, new ResponseListener(this), error -> service.stopSelf()));
    }

    /** Names the sender whose service the answer stops; StatusJsonRequest reads the answer itself. */
    public static class ResponseListener implements Response.Listener<JSONObject> {
        public final StatusRequestSender owner;

        public ResponseListener(StatusRequestSender owner) {
            this.owner = owner;
        }

        @Override
        public void onResponse(JSONObject response) {
        }
    }
}
