/*
 * Runs a Facebook read-permission login as soon as the activity is created, then exchanges the
 * resulting token for a Firebase sign-in. onCreate builds the login request, logs a start event,
 * and launches the SDK's FacebookActivity for a result. Two callbacks are registered under the
 * Login request code. A static one on CallbackManagerImpl routes results into LoginManager. An
 * instance one on callbackManager turns results into a LoginResult for the FacebookCallback.
 * onActivityResult forwards every result to callbackManager, so the field must be set before any
 * result arrives. On success, SocialSignInListener receives the device id and a
 * FaceBookAccountListener; on cancel or error, a toast is shown and the activity finishes.
 */
package com.norronia.earnmoneyapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.Validate;
import com.facebook.login.LoginClient;
import com.facebook.login.DefaultAudience;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FacebookAuthProvider;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import com.facebook.FacebookSdk;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.login.LoginLogger;

import app.listeners.FaceBookAccountListener;
import app.listeners.SocialSignInListener;

public class FaceBookActivity extends LoginActivity {
    /**
     * Created in onCreate as a CallbackManagerImpl; both onActivityResult and the instance
     * registration at the end of onCreate rely on that type.
     */
    public CallbackManager callbackManager ;
    /**
     * The device's ANDROID_ID, read once in onCreate and passed to the sign-in listener on
     * success.
     */
    public String androidId ;
    public FirebaseAuth auth ;
    public static final int defaultRequestCode = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // callbacks registered on this manager first, then the static ones
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The same Login offset supplies the request code for both callback registrations, so the
        // static and instance callbacks answer to the same result.
        CallbackManagerImpl.RequestCodeOffset loginOffset = CallbackManagerImpl.RequestCodeOffset.Login;
        super.onCreate(savedInstanceState);
        // The SDK must be initialised before the Validate.sdkInitialized checks and
        // getApplicationId calls below.
        FacebookSdk.sdkInitialize(getApplicationContext());
        androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        auth = FirebaseAuth.getInstance();
        callbackManager = new CallbackManagerImpl();
        LoginManager loginManager = LoginManager.getInstance();
        Collection<String> permissions = Arrays.asList(new String[]{"email", "public_profile"});
        // Set only if startActivityForResult returns without throwing; it decides whether onCreate
        // aborts below.
        boolean started = false;
        // only read permissions are allowed here
        if (permissions != null) {
            for (String permission : permissions) {
                // Any publish or manage permission throws out of onCreate; "email" and
                // "public_profile" pass this check.
                if (LoginManager.isPublishPermission(permission)) {
                    String message = String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization",
                            permission);
                    throw new FacebookException(message);
                }
            }
        }
        LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;
        // The set is an unmodifiable copy of the list, and any duplicate entries collapse.
        Set<String> permissionSet = Collections.unmodifiableSet(permissions != null ? new HashSet<>(permissions) : new HashSet<String>());
        DefaultAudience audience = DefaultAudience.FRIENDS;
        Validate.sdkInitialized();
        String applicationId = FacebookSdk.getApplicationId();
        // A random id that ties the logging bundle to this one request.
        String authId = UUID.randomUUID().toString();
        LoginClient.Request request = new LoginClient.Request(loginBehavior, permissionSet, audience, "rerequest", applicationId, authId);
        // Marks the request as a re-request only when a current access token is still active.
        request.setRerequest(AccessToken.isCurrentAccessTokenActive());
        Validate.notNull(this, "activity");
        // log the login start event
        LoginLogger loginLogger = new LoginLogger(this, applicationId);
        // Logging is skipped for a logger flagged as crashing, and any Throwable raised while
        // logging goes to CrashShieldHandler, so a logging failure does not stop the login.
        if (loginLogger != null && !CrashShieldHandler.isObjectCrashing(loginLogger)) {
            try {
                Bundle startBundle = LoginLogger.newAuthorizationLoggingBundle(request.getAuthId());
                try {
                    JSONObject extras = new JSONObject();
                    extras.put("login_behavior", request.getLoginBehavior().toString());
                    extras.put("request_code", LoginClient.getLoginRequestCode());
                    extras.put("permissions", TextUtils.join(",", request.getPermissions()));
                    extras.put("default_audience", request.getDefaultAudience().toString());
                    extras.put("isReauthorize", request.isRerequest());
                    startBundle.putString("6_extras", extras.toString());
                } catch (JSONException ex) {}
                AppEventsLogger eventsLogger = AppEventsLogger.newLogger(this);
                // The start event is sent only when automatic app-event logging is enabled.
                if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                    eventsLogger.logEvent("fb_mobile_login_start", startBundle);
                }
            } catch (Throwable ex) {
                CrashShieldHandler.handleThrowable(ex, loginLogger);
            }
        }
        int requestCode = loginOffset.toRequestCode();
        // The static callback forwards to LoginManager without a FacebookCallback; it is
        // registered while holding the class lock.
        CallbackManagerImpl.Callback loginResultCallback = (resultCode, data) -> loginManager.onActivityResult(resultCode, data);
        synchronized (CallbackManagerImpl.class) {
            Validate.notNull(loginResultCallback, "callback");
            CallbackManagerImpl.registerStaticCallback(requestCode, loginResultCallback);
        }
        Intent intent = new Intent();
        Validate.sdkInitialized();
        // An explicit intent targets the SDK's FacebookActivity, with the login behaviour name as
        // the action and the parcelled request under the key that activity reads.
        intent.setClass(FacebookSdk.getApplicationContext(), FacebookActivity.class);
        intent.setAction(request.getLoginBehavior().toString());
        Bundle requestBundle = new Bundle();
        requestBundle.putParcelable("request", request);
        intent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
        Validate.sdkInitialized();
        // resolveActivity returns null when no activity matches the intent, such as when
        // FacebookActivity is not declared in the manifest; started then stays false.
        if (FacebookSdk.getApplicationContext().getPackageManager().resolveActivity(intent, 0) != null) {
            try {
                startActivityForResult(intent, LoginClient.getLoginRequestCode());
                started = true;
            } catch (ActivityNotFoundException ex) {}
        }
        // When the intent does not resolve or launching throws, the failure is thrown out of
        // onCreate.
        if (!started) {
            FacebookException failure = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
            throw failure;
        }
        // register the login result callback
        LoginManager callbackLoginManager = LoginManager.getInstance();
        // This is registered after the launch, but the result is delivered to onActivityResult
        // only after onCreate returns, so the callback is in place by then.
        CallbackManager registeredManager = this.callbackManager;
        FacebookCallback<LoginResult> loginCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The Facebook access token becomes a Firebase credential. Because the activity is
                // passed, the completion listener is tied to this activity's lifecycle.
                auth.signInWithCredential(FacebookAuthProvider.getCredential(loginResult.getAccessToken().getToken()))
                        .addOnCompleteListener(FaceBookActivity.this, new SocialSignInListener(FaceBookActivity.this,
                                androidId, new FaceBookAccountListener(FaceBookActivity.this)));
            }

            @Override
            public void onCancel() {
                // Both cancel and error finish the activity, so the user leaves this screen
                // without a sign-in.
                Toast.makeText(FaceBookActivity.this, getString(R.string.facebook_login_cancelled), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(FaceBookActivity.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        // Passes whenever callbackManager still holds the CallbackManagerImpl created earlier in
        // onCreate.
        if (!(registeredManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        CallbackManagerImpl callbackManagerImpl = (CallbackManagerImpl) registeredManager;
        int callbackRequestCode = loginOffset.toRequestCode();
        // Unlike the static callback, this wrapper passes loginCallback, so the result reaches
        // onSuccess, onCancel or onError.
        CallbackManagerImpl.Callback loginCallbackWrapper = (resultCode, data) -> callbackLoginManager.onActivityResult(resultCode, data, loginCallback);
        Validate.notNull(loginCallbackWrapper, "callback");
        callbackManagerImpl.registerCallback(callbackRequestCode, loginCallbackWrapper);

    }
}
