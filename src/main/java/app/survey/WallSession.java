/*
 * Holds one shared, eagerly built session whose fields stay null until init fills them from string
 * resources and builds the WallApi client. Later calls to init overwrite every field on the same
 * instance, userId included. The static helpers take the session explicitly and use its
 * preferences, so init must have run before them.
 */
package app.survey;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.norronia.earnmoneyapp.R;
import com.wannads.sdk.entities.ExternalIpResponse;
import com.wannads.sdk.entities.WannadsSurveysProvider;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The survey wall's session: the wall's settings (addresses and credentials in res/values/strings_16.xml),
 * the signed-in user's id, the wall's preferences and its web service.
 */
public class WallSession {

    public static final String PREFS_NAME = "surveys_wall";

    private static final WallSession INSTANCE = new WallSession();

    public WallApi api;
    public String apiKey;
    public String apiSecret;
    public String userId;
    public String ipServiceUrl;
    public String panelistUrl;
    public SharedPreferences prefs;
    /**
     * Starts empty, so readers iterate nothing before storeProviders runs.
     */
    public WannadsSurveysProvider[] providers = new WannadsSurveysProvider[]{};

    public static WallSession getInstance() {
        return INSTANCE;
    }

    /** Starts the session for {@code userId}; the survey wall's first screen calls it. */
    public static WallSession init(Context context, String userId) {
        WallSession session = INSTANCE;
        session.userId = userId;
        session.apiKey = context.getString(R.string.wall_api_key);
        session.apiSecret = context.getString(R.string.wall_api_secret);
        session.ipServiceUrl = context.getString(R.string.wall_ip_url);
        session.panelistUrl = context.getString(R.string.wall_panelist_url);
        // The application context keeps the preferences from holding on to the calling activity.
        session.prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Converter order matters: the scalars converter is tried first and turns String bodies,
        // such as postPanelist's reply, into text, while Gson handles the entity types. Retrofit
        // rejects a base address that does not end in a slash.
        session.api = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.wall_api_url))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WallApi.class);
        return session;
    }

    /** The parameters that identify a failed request; callers add their own. */
    public Map<String, String> errorParams() {
        // A new map is made on each call, so one caller's additions never reach another.
        Map<String, String> params = new HashMap<>();
        params.put("api_key", apiKey);
        params.put("user_id", userId);
        return params;
    }

    /** Keeps the address the wall sees and the postal-code pattern of its country. */
    public static void storeExternalIp(WallSession session, ExternalIpResponse response) {
        // apply() updates memory at once and writes the file in the background, so hasExternalIp
        // sees the value immediately.
        session.prefs.edit()
                .putString("EXTERNAL_IP_PREF_KEY", response.getIp())
                .putString("POSTA_CODE_REGEX_PREF_KEY", response.postal_code_regex)
                .apply();
    }

    public static boolean hasExternalIp(WallSession session) {
        // A missing key reads as the empty default and gives false.
        return !TextUtils.isEmpty(session.prefs.getString("EXTERNAL_IP_PREF_KEY", ""));
    }

    public static void storeProviders(WallSession session, WannadsSurveysProvider[] providers) {
        // Keeps the given array itself, not a copy.
        session.providers = providers;
    }
}
