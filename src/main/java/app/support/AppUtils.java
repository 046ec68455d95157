/*
 * Gives redeem and shop names to helpers of app.util.AppUtils. Each method here calls straight
 * through to setTitleAndSound, putNameAndValue, createWaitDialog or createDialog, so a change in
 * those reaches every caller of these names. The parent's static helpers stay callable through
 * this class.
 */
package app.support;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Shared helpers of the redeem and reward listeners under this name; the rest are app.util.AppUtils's. */
public final class AppUtils extends app.util.AppUtils {

    private AppUtils() {
    }

    public static void setRedeemContent(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void setShopContent(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        setTitleAndSound(context, titleRes, builder, sound);
    }

    /**
     * The int value comes before its key, so putEntries(m, "name", x, 5, "coins") stores name→x
     * and coins→5.
     */
    public static void putEntries(Map<String, Object> map, String key1, Object value1, int value2, String key2) {
        putNameAndValue(map, key1, value1, value2, key2);
    }

    public static void putNameAndId(Map<String, Object> map, String key1, Object value1, int value2, String key2) {
        putNameAndValue(map, key1, value1, value2, key2);
    }

    public static SweetAlertDialog newRedeemProgress(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return createWaitDialog(context, owner, alertType, title, cancelable);
    }

    public static SweetAlertDialog newShopProgress(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return createWaitDialog(context, owner, alertType, title, cancelable);
    }

    /**
     * Overloads the inherited newRedeemDialog, which builds a SweetAlert dialog; the argument
     * types (three trailing ints here) decide which one runs.
     */
    public static Dialog newRedeemDialog(Context context, int layout, int methodId, int numberId, int confirmId) {
        return createDialog(context, layout, methodId, numberId, confirmId);
    }

    public static Dialog newShopDialog(Context context, int layout, int methodId, int numberId, int confirmId) {
        return createDialog(context, layout, methodId, numberId, confirmId);
    }

    /**
     * Uses string concatenation, so a null argument becomes the text "null": concat(null, "x")
     * gives "nullx".
     */
    public static String concat(String first, String second) {
        return first + second;
    }
}
