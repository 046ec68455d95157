/*
 * One static helper that hands a user, a map, two key names and an id on to the inherited
 * putUidAndId without changing them.
 */
package app.base.util.helpers;

import com.google.firebase.auth.FirebaseUser;

import java.util.Map;

/** Shared helpers of the redeem and reward listeners under this name; the rest are app.util.AppUtils's. */
public final class AppUtils extends app.util.AppUtils {

    private AppUtils() {
    }

    public static void putUserEntries(FirebaseUser user, Map<String, Object> map, String uidKey, String idKey, String id) {
        putUidAndId(user, map, uidKey, idKey, id);
    }
}
