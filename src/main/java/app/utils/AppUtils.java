package app.utils;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

    public static boolean isTextEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    public static int parseCoins(TextView textView) {
        return Integer.parseInt(textView.getText().toString());
    }

    public static int parseInt(TextView textView) {
        return Integer.parseInt(textView.getText().toString());
    }

    public static int parseIntText(TextView textView) {
        return Integer.parseInt(textView.getText().toString());
    }

    public static int readInt(TextView textView) {
        return Integer.parseInt(textView.getText().toString());
    }

    public static DatabaseReference collection(String name) {
        return FirebaseDatabase.getInstance().getReference().child(name);
    }

    public static DatabaseReference getReference(String name) {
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

    public static void showToastText(Context context, int resId, Context toastContext, int duration) {
        Toast.makeText(toastContext, context.getString(resId), duration).show();
    }

    public static void setNotificationMessage(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        app.util.AppUtils.setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void setNotificationText(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        app.util.AppUtils.setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void setRedeemNotificationContent(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        app.util.AppUtils.setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void setRedeemNotificationDetails(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        app.util.AppUtils.setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void setShopNotificationContent(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        app.util.AppUtils.setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void setShopNotificationDetails(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        app.util.AppUtils.setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void showMissionNotification(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        app.util.AppUtils.setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void showShopMissionNotification(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        app.util.AppUtils.setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void putIds(FirebaseUser user, Map<String, Object> map, String uidKey, String idKey, String id) {
        app.util.AppUtils.putUidAndId(user, map, uidKey, idKey, id);
    }

    public static void putUserData(FirebaseUser user, Map<String, Object> map, String uidKey, String idKey, String id) {
        app.util.AppUtils.putUidAndId(user, map, uidKey, idKey, id);
    }

    public static void putUserIds(FirebaseUser user, Map<String, Object> map, String uidKey, String idKey, String id) {
        app.util.AppUtils.putUidAndId(user, map, uidKey, idKey, id);
    }

    public static MaterialDialog createProgressDialog(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return app.util.AppUtils.createWaitDialog(context, owner, alertType, title, cancelable);
    }

    public static MaterialDialog createRedeemProgressDialog(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return app.util.AppUtils.createWaitDialog(context, owner, alertType, title, cancelable);
    }

    public static MaterialDialog createShopProgressDialog(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return app.util.AppUtils.createWaitDialog(context, owner, alertType, title, cancelable);
    }

    public static Dialog createDialog(Context context, int layout, int methodId, int numberId, int confirmId) {
        return app.util.AppUtils.createDialog(context, layout, methodId, numberId, confirmId);
    }

    public static Dialog createRedeemDialog(Context context, int layout, int methodId, int numberId, int confirmId) {
        return app.util.AppUtils.createDialog(context, layout, methodId, numberId, confirmId);
    }

    public static Dialog createShopDialog(Context context, int layout, int methodId, int numberId, int confirmId) {
        return app.util.AppUtils.createDialog(context, layout, methodId, numberId, confirmId);
    }

    public static <V extends View> V configureDialog(Dialog dialog, int cancelId, int width, int height, boolean cancelable) {
        return app.util.AppUtils.setupDialogLayout(dialog, cancelId, width, height, cancelable);
    }

    public static <V extends View> V setupDialog(Dialog dialog, int cancelId, int width, int height, boolean cancelable) {
        return app.util.AppUtils.setupDialogLayout(dialog, cancelId, width, height, cancelable);
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
