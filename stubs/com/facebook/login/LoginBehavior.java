// Stand-in for the Facebook login SDK (not served): how login is tried.
package com.facebook.login;

public enum LoginBehavior {
    NATIVE_WITH_FALLBACK
}
