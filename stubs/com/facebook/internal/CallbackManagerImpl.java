// Stand-in for the Facebook login SDK (not served): routes activity results to the callbacks registered per request code.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes activity results by request code as the SDK class does, but the Login code here is always
 * 0xface, while the real SDK adds the offset to FacebookSdk.getCallbackRequestCodeOffset(), which
 * defaults to 0xface but an app can set.
 */
public final class CallbackManagerImpl implements CallbackManager {

    private static final Map<Integer, Callback> staticCallbacks = new HashMap<>();

    private final Map<Integer, Callback> callbacks = new HashMap<>();

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    /** The SDK's request codes start at 0xface. */
    public enum RequestCodeOffset {
        Login(0);

        private final int offset;

        RequestCodeOffset(int offset) {
            this.offset = offset;
        }

        public int toRequestCode() {
            return 0xface + offset;
        }
    }

    public static synchronized void registerStaticCallback(int requestCode, Callback callback) {
        Validate.notNull(callback, "callback");
        if (!staticCallbacks.containsKey(requestCode)) {
            staticCallbacks.put(requestCode, callback);
        }
    }

    public void registerCallback(int requestCode, Callback callback) {
        Validate.notNull(callback, "callback");
        callbacks.put(requestCode, callback);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        if (callback != null) {
            return callback.onActivityResult(resultCode, data);
        }
        synchronized (CallbackManagerImpl.class) {
            callback = staticCallbacks.get(requestCode);
        }
        return callback != null && callback.onActivityResult(resultCode, data);
    }
}
