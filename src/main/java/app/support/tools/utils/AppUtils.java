/*
 * Adds putPlayerInfo, which writes the same two map entries as putNameAndValue; every other helper
 * is inherited from app.util.AppUtils.
 */
package app.support.tools.utils;

import java.util.Map;

/** Shared helpers of the redeem and reward listeners under this name; the rest are app.util.AppUtils's. */
public final class AppUtils extends app.util.AppUtils {

    private AppUtils() {
    }

    public static void putPlayerInfo(Map<String, Object> map, String key1, Object value1, int value2, String key2) {
        putNameAndValue(map, key1, value1, value2, key2);
    }
}
