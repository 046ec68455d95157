package app.support.tools.utils;

import com.google.firebase.auth.FirebaseUser;

import java.util.Map;

/** Shared helpers of the redeem and reward listeners under this name; see app.util.AppUtils. */
public final class AppUtils {

    private AppUtils() {
    }

    public static void putUserIds(FirebaseUser user, Map<String, Object> map, String uidKey, String idKey, String id) {
        app.util.AppUtils.putUidAndId(user, map, uidKey, idKey, id);
    }

    public static void putPlayerInfo(Map<String, Object> map, String key1, Object value1, int value2, String key2) {
        app.util.AppUtils.putNameAndValue(map, key1, value1, value2, key2);
    }
}
