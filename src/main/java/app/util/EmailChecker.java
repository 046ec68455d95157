/*
 * Null or empty input returns false before the Android address pattern is consulted, so the
 * matcher never receives null.
 */
package app.util;

import android.text.TextUtils;
import android.util.Patterns;

/** Checks the form of an e-mail address. */
public final class EmailChecker {

    private EmailChecker() {
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
