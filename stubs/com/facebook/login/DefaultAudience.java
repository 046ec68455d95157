// Stand-in for the Facebook login SDK (not served): who sees what the app posts.
package com.facebook.login;

public enum DefaultAudience {
    FRIENDS
}
