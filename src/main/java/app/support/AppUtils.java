package app.support;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Map;

import app.dialog.MaterialDialog;

/** Shared helpers of the redeem and reward listeners under this name; see app.util.AppUtils. */
public final class AppUtils {

    private AppUtils() {
    }

    public static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    public static int readInt(TextView textView) {
        return Integer.parseInt(textView.getText().toString());
    }

    public static DatabaseReference databaseChild(String name) {
        return FirebaseDatabase.getInstance().getReference().child(name);
    }

    public static DatabaseReference reference(String name) {
        return FirebaseDatabase.getInstance().getReference().child(name);
    }

    public static void showRedeemToast(Context context, int resId, Context toastContext, int duration) {
        Toast.makeText(toastContext, context.getString(resId), duration).show();
    }

    public static void showShopToast(Context context, int resId, Context toastContext, int duration) {
        Toast.makeText(toastContext, context.getString(resId), duration).show();
    }

    public static void showToast(Context context, int resId, Context toastContext, int duration) {
        Toast.makeText(toastContext, context.getString(resId), duration).show();
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    public static void setRedeemContent(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        app.util.AppUtils.setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void setShopContent(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        app.util.AppUtils.setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void setTitleAndSound(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        app.util.AppUtils.setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void putIds(FirebaseUser user, Map<String, Object> map, String uidKey, String idKey, String id) {
        app.util.AppUtils.putUidAndId(user, map, uidKey, idKey, id);
    }

    public static void putUidAndId(FirebaseUser user, Map<String, Object> map, String uidKey, String idKey, String id) {
        app.util.AppUtils.putUidAndId(user, map, uidKey, idKey, id);
    }

    public static void putEntries(Map<String, Object> map, String key1, Object value1, int value2, String key2) {
        app.util.AppUtils.putNameAndValue(map, key1, value1, value2, key2);
    }

    public static void putNameAndId(Map<String, Object> map, String key1, Object value1, int value2, String key2) {
        app.util.AppUtils.putNameAndValue(map, key1, value1, value2, key2);
    }

    public static MaterialDialog createRedeemAlert(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return app.util.AppUtils.createWaitDialog(context, owner, alertType, title, cancelable);
    }

    public static MaterialDialog createShopAlert(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return app.util.AppUtils.createWaitDialog(context, owner, alertType, title, cancelable);
    }

    public static MaterialDialog newRedeemProgress(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return app.util.AppUtils.createWaitDialog(context, owner, alertType, title, cancelable);
    }

    public static MaterialDialog newShopProgress(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return app.util.AppUtils.createWaitDialog(context, owner, alertType, title, cancelable);
    }

    public static Dialog createRedeemDialog(Context context, int layout, int methodId, int numberId, int confirmId) {
        return app.util.AppUtils.createDialog(context, layout, methodId, numberId, confirmId);
    }

    public static Dialog createShopDialog(Context context, int layout, int methodId, int numberId, int confirmId) {
        return app.util.AppUtils.createDialog(context, layout, methodId, numberId, confirmId);
    }

    public static Dialog newRedeemDialog(Context context, int layout, int methodId, int numberId, int confirmId) {
        return app.util.AppUtils.createDialog(context, layout, methodId, numberId, confirmId);
    }

    public static Dialog newShopDialog(Context context, int layout, int methodId, int numberId, int confirmId) {
        return app.util.AppUtils.createDialog(context, layout, methodId, numberId, confirmId);
    }

    public static <V extends View> V setupDialog(Dialog dialog, int cancelId, int width, int height, boolean cancelable) {
        return app.util.AppUtils.setupDialogLayout(dialog, cancelId, width, height, cancelable);
    }

    public static <V extends View> V setupDialogLayout(Dialog dialog, int cancelId, int width, int height, boolean cancelable) {
        return app.util.AppUtils.setupDialogLayout(dialog, cancelId, width, height, cancelable);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
