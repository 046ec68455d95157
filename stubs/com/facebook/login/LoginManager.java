// Stand-in for the Facebook login SDK (not served): turns the login screen's result into the app's callback.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

public class LoginManager {

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public static boolean isPublishPermission(String permission) {
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage"));
    }

    public boolean onActivityResult(int resultCode, Intent data) {
        return onActivityResult(resultCode, data, null);
    }

    /** OK with the login screen's account: current token set, onSuccess; cancelled: onCancel; else onError. */
    public boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        Bundle result = data == null ? null : data.getBundleExtra(FacebookActivity.RESULT_KEY);
        // Any OK result with a bundle counts as success here; the real manager also reads the
        // outcome code inside the result and turns a failed outcome into onError.
        if (resultCode == Activity.RESULT_OK && result != null) {
            AccessToken token = new AccessToken(result.getString("token"));
            AccessToken.setCurrentAccessToken(token);
            if (callback != null) {
                callback.onSuccess(new LoginResult(token));
            }
        } else if (callback != null && resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (callback != null) {
            callback.onError(new FacebookException("Log in attempt failed"));
        }
        return true;
    }
}
