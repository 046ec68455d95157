// Stand-in for the Facebook login SDK (not served): the login event logger's bundle.
package com.facebook.login;

import android.content.Context;
import android.os.Bundle;

public class LoginLogger {

    /**
     * Both arguments are ignored; the real logger sends login events through app events for this
     * application id.
     */
    public LoginLogger(Context context, String applicationId) {
    }

    public static Bundle newAuthorizationLoggingBundle(String authLoggerId) {
        Bundle bundle = new Bundle();
        bundle.putString("0_auth_logger_id", authLoggerId);
        return bundle;
    }
}
