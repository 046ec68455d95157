package com.norronia.earnmoneyapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.appevents.s;
import com.facebook.internal.a0;
import com.facebook.login.LoginClient;
import com.facebook.login.b;
import com.facebook.login.m;
import com.facebook.login.o;
import com.facebook.login.p_2;
import com.facebook.login.q_2;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import r1.e.b0;
import r1.e.e;
import r1.e.g;
import r1.e.i;
import r1.e.l;
import r1.e.u;

/**
 * Starts Facebook login as soon as the activity is created and routes its result through
 * callbackManager.
 */
public class FaceBookActivity extends LoginActivity {
    public e callbackManager ;
    public String androidId ;
    public FirebaseAuth auth ;
    public static final int defaultRequestCode = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // callbacks registered on this manager first, then the static ones
        com.facebook.internal.d.a callback = ((com.facebook.internal.d) callbackManager).a.get(requestCode);
        if (callback != null) {
            callback.a(resultCode, data);
        } else {
            Integer requestCodeKey = requestCode;
            com.facebook.internal.d.a staticCallback;
            // The static map is shared, so it is read under the same class lock used when
            // registering below.
            synchronized (com.facebook.internal.d.class) {
                staticCallback = com.facebook.internal.d.b.get(requestCodeKey);
            }
            if (staticCallback != null) {
                staticCallback.a(resultCode, data);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Static member access through a null-typed expression does not dereference it, so this
        // does not throw.
        com.facebook.internal.d.b loginOffset = ((com.facebook.internal.d.b) null).Login;
        super.onCreate(savedInstanceState);
        androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        auth = FirebaseAuth.getInstance();
        callbackManager = new com.facebook.internal.d();
        p_2 loginManager = p_2.a();
        Collection<String> permissions = Arrays.asList(new String[]{"email", "public_profile"});
        boolean started = false;
        // only read permissions are allowed here
        if (permissions != null) {
            for (String permission : permissions) {
                if (p_2.b(permission)) {
                    String message = String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization",
                            permission);
                    throw new i(message);
                }
            }
        }
        com.facebook.login.i loginBehavior = com.facebook.login.i.NATIVE_WITH_FALLBACK;
        Set<String> permissionSet = Collections.unmodifiableSet(permissions != null ? new HashSet<>(permissions) : new HashSet<String>());
        b audience = b.FRIENDS;
        HashSet<u> loggingBehaviors = l.a_4;
        a0.e();
        String applicationId = l.c_3;
        // Each login attempt gets a fresh random id.
        String authId = UUID.randomUUID().toString();
        LoginClient.Request request = new LoginClient.Request(loginBehavior, permissionSet, audience, "rerequest", applicationId, authId);
        request.f = AccessToken.d();
        a0.c(this, "activity");
        // log the login start event
        com.facebook.login.l loginLogger = com.facebook.common.a.a(this);
        // Logging is skipped when there is no logger or the check on it returns true.
        if (loginLogger != null && !com.facebook.internal.e0.i.a.b(loginLogger)) {
            try {
                Bundle startBundle = com.facebook.login.l.b(request.e);
                try {
                    JSONObject extras = new JSONObject();
                    extras.put("login_behavior", request.a.toString());
                    extras.put("request_code", LoginClient.n());
                    extras.put("permissions", TextUtils.join(",", request.b_3));
                    extras.put("default_audience", request.c.toString());
                    extras.put("isReauthorize", request.f);
                    String facebookVersion = loginLogger.c;
                    if (facebookVersion != null) {
                        extras.put("facebookVersion", facebookVersion);
                    }
                    startBundle.putString("6_extras", extras.toString());
                } catch (JSONException ex) {}
                s eventsLogger = loginLogger.a_4;
                HashSet<u> eventBehaviors = l.a_4;
                if (b0.c()) {
                    eventsLogger.a_4.g("fb_mobile_login_start", null, startBundle);
                }
            } catch (Throwable ex) {
                com.facebook.internal.e0.i.a.a(ex, loginLogger);
            }
        }
        // The same code is used at the second registration, so both maps share one key.
        // onActivityResult finds a callback only if the returned request code equals it.
        int requestCode = loginOffset.a();
        o loginResultCallback = new o(loginManager);
        Map<Integer, com.facebook.internal.d.a> staticCallbacks = com.facebook.internal.d.b;
        synchronized (com.facebook.internal.d.class) {
            a0.c(loginResultCallback, "callback");
            // An existing static callback for this code is kept, so the first registration wins.
            if (!com.facebook.internal.d.b.containsKey(requestCode)) {
                com.facebook.internal.d.b.put(requestCode, loginResultCallback);
            }
        }
        Intent intent = new Intent();
        HashSet<u> intentBehaviors = l.a_4;
        a0.e();
        intent.setClass(l.i, FacebookActivity.class);
        intent.setAction(request.a.toString());
        Bundle requestBundle = new Bundle();
        requestBundle.putParcelable("request", request);
        intent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
        a0.e();
        // The activity is started only if the intent resolves.
        if (l.i.getPackageManager().resolveActivity(intent, 0) != null) {
            try {
                startActivityForResult(intent, LoginClient.n());
                started = true;
            } catch (ActivityNotFoundException ex) {}
        }
        // When the intent does not resolve or launching throws, the failure is reported as ERROR
        // to the login manager and then rethrown out of onCreate.
        if (!started) {
            i failure = new i("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
            loginManager.c(this, LoginClient.Result.b.ERROR, null, failure, false, request);
            throw failure;
        }
        // register the login result callback
        p_2 callbackLoginManager = p_2.a();
        e registeredManager = this.callbackManager;
        g<q_2> loginCallback = new g<q_2>() {};
        if (!(registeredManager instanceof com.facebook.internal.d)) {
            throw new i("Unexpected CallbackManager, please use the provided Factory.");
        }
        com.facebook.internal.d callbackManagerImpl = (com.facebook.internal.d) registeredManager;
        int callbackRequestCode = loginOffset.a();
        m loginCallbackWrapper = new m(callbackLoginManager, loginCallback);
        a0.c(loginCallbackWrapper, "callback");
        callbackManagerImpl.a.put(callbackRequestCode, loginCallbackWrapper);

    }
}
