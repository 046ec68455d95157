package r1.b.b.a;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.auth.FirebaseUser;

import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Shared helpers of the redeem and reward listeners under this name; the rest are app.util.AppUtils's. */
public final class AppUtils extends app.util.AppUtils {

    private AppUtils() {
    }

    public static void showNotification(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void showShopNotification(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void saveRequest(FirebaseUser user, Map<String, Object> map, String uidKey, String idKey, String id) {
        putUidAndId(user, map, uidKey, idKey, id);
    }

    public static SweetAlertDialog buildLoadingDialog(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return createWaitDialog(context, owner, alertType, title, cancelable);
    }

    public static SweetAlertDialog buildShopLoadingDialog(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return createWaitDialog(context, owner, alertType, title, cancelable);
    }

    public static Dialog createPaymentDialog(Context context, int layout, int methodId, int numberId, int confirmId) {
        return createDialog(context, layout, methodId, numberId, confirmId);
    }
}
