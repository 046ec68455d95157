/*
 * Adds more names for the inherited helpers. parseInt and showToastText repeat the parent's
 * parsing and toast code, and the rest call setTitleAndSound, putUidAndId or createWaitDialog
 * directly, so changes there reach these names too.
 */
package app.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.google.firebase.auth.FirebaseUser;

import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Shared helpers of the redeem and reward listeners under this name; the rest are app.util.AppUtils's. */
public final class AppUtils extends app.util.AppUtils {

    private AppUtils() {
    }

    /**
     * Integer.parseInt throws NumberFormatException for empty, blank or non-numeric text such as
     * "12 coins", and for values beyond the int range.
     */
    public static int parseInt(TextView textView) {
        return Integer.parseInt(textView.getText().toString());
    }

    /**
     * The message is resolved through context, while the toast is created with toastContext;
     * duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void showToastText(Context context, int resId, Context toastContext, int duration) {
        Toast.makeText(toastContext, context.getString(resId), duration).show();
    }

    public static void setNotificationMessage(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void setNotificationText(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void setRedeemNotificationDetails(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void showMissionNotification(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void showShopMissionNotification(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        setTitleAndSound(context, titleRes, builder, sound);
    }

    /**
     * Needs a signed-in user, since a null user fails on getUid(); the map is filled but not
     * written anywhere.
     */
    public static void putUserData(FirebaseUser user, Map<String, Object> map, String uidKey, String idKey, String id) {
        putUidAndId(user, map, uidKey, idKey, id);
    }

    /**
     * The dialog is already showing when returned, with the title and cancelable flag given here.
     */
    public static SweetAlertDialog createProgressDialog(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return createWaitDialog(context, owner, alertType, title, cancelable);
    }
}
