package r1.b.b.a;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;

import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.model.LabeledCount;
import app.util.AppUtils;

/** The shrunk build's outlined helpers of the app's own code, under their short names; see app.util.AppUtils. */
public final class a {

    private a() {
    }

    /** Grows a screen-size offset with a cell position: total * part / whole + position. */
    public static int b(int total, int part, int whole, int position) {
        return total * part / whole + position;
    }

    public static SweetAlertDialog c(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return AppUtils.createWaitDialog(context, owner, alertType, title, cancelable);
    }

    public static SweetAlertDialog d(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return AppUtils.createWaitDialog(context, owner, alertType, title, cancelable);
    }

    public static Dialog c0(Context context, int layout, int methodId, int numberId, int confirmId) {
        return AppUtils.createDialog(context, layout, methodId, numberId, confirmId);
    }

    public static Dialog j0(Context context, int layout, int methodId, int numberId, int confirmId) {
        return AppUtils.createDialog(context, layout, methodId, numberId, confirmId);
    }

    public static void O(Dialog dialog, int layout, int methodId, int numberId, int confirmId) {
        AppUtils.setupDialog(dialog, layout, methodId, numberId, confirmId);
    }

    public static <V extends View> V P(Dialog dialog, int cancelId, int width, int height, boolean cancelable) {
        return AppUtils.setupDialogLayout(dialog, cancelId, width, height, cancelable);
    }

    public static DatabaseReference f(String name) {
        return AppUtils.getReference(name);
    }

    /** Adds a wheel slice and starts the next one. */
    public static LabeledCount g(List<LabeledCount> items, LabeledCount item) {
        items.add(item);
        return new LabeledCount();
    }

    public static StringBuilder H(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder K(String first, String second, String third) {
        return AppUtils.concatToBuilder(first, second, third);
    }

    public static StringBuilder g0(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth);
    }

    public static void h0(Map<String, Object> map, String key1, Object value1, int value2, String key2) {
        AppUtils.putNameAndValue(map, key1, value1, value2, key2);
    }

    public static boolean i0(EditText editText) {
        return AppUtils.isEmpty(editText);
    }

    public static int k(TextView textView) {
        return AppUtils.readInt(textView);
    }

    public static View l0(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return AppUtils.inflate(parent, layout, root, attachToRoot);
    }

    public static void Q(FirebaseUser user, Map<String, Object> map, String uidKey, String idKey, String id) {
        AppUtils.putUidAndId(user, map, uidKey, idKey, id);
    }

    public static void T(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        AppUtils.setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void V(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        AppUtils.setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void U(Context context, int resId, Context toastContext, int duration) {
        AppUtils.showToast(context, resId, toastContext, duration);
    }

    public static void W(Context context, int resId, Context toastContext, int duration) {
        AppUtils.showToast(context, resId, toastContext, duration);
    }
}
