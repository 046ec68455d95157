// Stand-in for the Facebook login SDK (not served): the token of the local account the login stand-in signed in.
package com.facebook;

public final class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public static boolean isCurrentAccessTokenActive() {
        // Only a null check here; the real SDK also treats an expired token as inactive.
        return currentAccessToken != null;
    }
}
