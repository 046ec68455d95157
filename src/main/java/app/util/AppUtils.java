/*
 * Collects static helpers for reading form fields, reaching Firebase Realtime Database nodes,
 * showing toasts and SweetAlert dialogs, filling notification builders and History or Withdraw
 * maps, and sizing dialogs. Most methods are one-line aliases of a base helper (setTitleAndSound,
 * putUidAndId, putNameAndValue, createWaitDialog, createDialog, setupDialog or setupDialogLayout),
 * so changing a base helper changes every alias. The form-dialog helpers run in order:
 * createDialog sets the layout and field visibility, then setupDialogLayout sizes the window and
 * returns the cancel view. Nothing here keeps state between calls.
 */
package app.util;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.LabeledCount;
import cn.pedant.SweetAlert.SweetAlertDialog;

/** Shared helpers of the redeem and reward listeners; the other AppUtils classes extend this one. */
public class AppUtils {

    /**
     * Protected so the AppUtils subclasses in other packages can extend this class; every member
     * is static, so no instance is needed.
     */
    protected AppUtils() {
    }

    /**
     * TextUtils.isEmpty is true only for zero length, so a field holding spaces counts as filled:
     * "  " gives false.
     */
    public static boolean isEditTextEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    /**
     * Same check as isEditTextEmpty; the four emptiness names give identical results.
     */
    public static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    public static boolean isInputEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    /**
     * All four emptiness checks read getText() from the field passed in, so that field must not be
     * null.
     */
    public static boolean isTextEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    /**
     * Integer.parseInt accepts an optional sign and digits only: "250" gives 250 and "-3" gives
     * -3, while "", " 250" or "1,000" throw NumberFormatException, as does a value above
     * 2147483647.
     */
    public static int getCoins(TextView textView) {
        return Integer.parseInt(textView.getText().toString());
    }

    /**
     * Identical to getCoins; every int reader here fails the same way on non-numeric text.
     */
    public static int getInt(TextView textView) {
        return Integer.parseInt(textView.getText().toString());
    }

    public static int getTextAsInt(TextView textView) {
        return Integer.parseInt(textView.getText().toString());
    }

    public static int parseIntFromText(TextView textView) {
        return Integer.parseInt(textView.getText().toString());
    }

    public static int parseIntText(TextView textView) {
        return Integer.parseInt(textView.getText().toString());
    }

    public static int parseCoins(TextView textView) {
        return Integer.parseInt(textView.getText().toString());
    }

    public static int readInt(TextView textView) {
        return Integer.parseInt(textView.getText().toString());
    }

    public static int textToInt(TextView textView) {
        return Integer.parseInt(textView.getText().toString());
    }

    /**
     * Starts from the default app's database root on each call; child() also takes a
     * slash-separated path, so "a/b" reaches a nested node.
     */
    public static DatabaseReference collection(String name) {
        return FirebaseDatabase.getInstance().getReference().child(name);
    }

    /**
     * Same as collection; all nine reference helpers build an identical DatabaseReference.
     */
    public static DatabaseReference collectionOf(String name) {
        return FirebaseDatabase.getInstance().getReference().child(name);
    }

    public static DatabaseReference databaseChild(String name) {
        return FirebaseDatabase.getInstance().getReference().child(name);
    }

    public static DatabaseReference databaseRef(String name) {
        return FirebaseDatabase.getInstance().getReference().child(name);
    }

    public static DatabaseReference databaseReference(String name) {
        return FirebaseDatabase.getInstance().getReference().child(name);
    }

    public static DatabaseReference getDatabaseChild(String name) {
        return FirebaseDatabase.getInstance().getReference().child(name);
    }

    public static DatabaseReference getDatabaseReference(String name) {
        return FirebaseDatabase.getInstance().getReference().child(name);
    }

    public static DatabaseReference getReference(String name) {
        return FirebaseDatabase.getInstance().getReference().child(name);
    }

    public static DatabaseReference reference(String name) {
        return FirebaseDatabase.getInstance().getReference().child(name);
    }

    /**
     * The text is looked up through context, but the toast is made with toastContext, so the two
     * may differ; duration takes Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void showRedeemToast(Context context, int resId, Context toastContext, int duration) {
        Toast.makeText(toastContext, context.getString(resId), duration).show();
    }

    /**
     * Same lookup-and-toast steps as showRedeemToast, under the shop name.
     */
    public static void showShopToast(Context context, int resId, Context toastContext, int duration) {
        Toast.makeText(toastContext, context.getString(resId), duration).show();
    }

    public static void showToast(Context context, int resId, Context toastContext, int duration) {
        Toast.makeText(toastContext, context.getString(resId), duration).show();
    }

    /**
     * The builder starts with the given text and can be appended to; a null start throws
     * NullPointerException.
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder stringBuilderOf(String start) {
        return new StringBuilder(start);
    }

    /** Sets the notification's title from a string resource, and its sound. */
    public static void setTitleAndSound(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        // Only the title and sound are set; the icon, text and channel stay with the caller, and
        // nothing is posted here.
        builder.setContentTitle(context.getString(titleRes));
        builder.setSound(sound);
    }

    /**
     * Every notification alias below calls setTitleAndSound with its arguments in the same order.
     */
    public static void applyNotificationTitleAndSound(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void applyRedeemTitleAndSound(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void applyShopTitleAndSound(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void setNotificationContent(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void setNotificationDetails(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void setNotificationSound(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void setNotificationTitleAndSound(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void setRedeemNotification(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void setRedeemNotificationContent(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void setShopNotificationContent(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void setShopNotification(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void setShopNotificationDetails(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        setTitleAndSound(context, titleRes, builder, sound);
    }

    /** Puts the user's uid and the request id into a History or Withdraw record. */
    public static void putUidAndId(FirebaseUser user, Map<String, Object> map, String uidKey, String idKey, String id) {
        // A null user fails on getUid(), so callers need a signed-in user; if uidKey equals idKey,
        // id overwrites the uid.
        map.put(uidKey, user.getUid());
        map.put(idKey, id);
    }

    /**
     * Alias of putUidAndId with the same argument order.
     */
    public static void putIds(FirebaseUser user, Map<String, Object> map, String uidKey, String idKey, String id) {
        putUidAndId(user, map, uidKey, idKey, id);
    }

    public static void putUserAndId(FirebaseUser user, Map<String, Object> map, String uidKey, String idKey, String id) {
        putUidAndId(user, map, uidKey, idKey, id);
    }

    public static void putUserIds(FirebaseUser user, Map<String, Object> map, String uidKey, String idKey, String id) {
        putUidAndId(user, map, uidKey, idKey, id);
    }

    /** Puts two entries into a History record (name and coin count). */
    public static void putNameAndValue(Map<String, Object> map, String key1, Object value1, int value2, String key2) {
        // value2 is boxed to Integer before it is stored, and if key1 equals key2 the count
        // replaces value1; putNameAndValue(m, "name", v, 500, "coins") leaves name→v and
        // coins→500.
        map.put(key1, value1);
        map.put(key2, value2);
    }

    /**
     * Alias of putNameAndValue; the int still comes before its key.
     */
    public static void putRequestFields(Map<String, Object> map, String key1, Object value1, int value2, String key2) {
        putNameAndValue(map, key1, value1, value2, key2);
    }

    /**
     * Builds and shows the SweetAlert dialog that a redeem form reports into ("Please Wait" first).
     * The callers pass their activity twice;
     * the first one is the dialog's context.
     */
    public static SweetAlertDialog createWaitDialog(Context context, Context owner, int alertType, String title, boolean cancelable) {
        // The title and cancelable flag are set before show(), so the dialog appears with them.
        // Because it touches views, this runs on the main thread, and the dialog returned is
        // already visible, so the caller later updates or dismisses it.
        SweetAlertDialog dialog = new SweetAlertDialog(context, alertType);
        dialog.setTitleText(title);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    /**
     * The SweetAlert aliases from here on forward their five arguments unchanged to
     * createWaitDialog.
     */
    public static SweetAlertDialog createRedeemAlert(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return createWaitDialog(context, owner, alertType, title, cancelable);
    }

    public static SweetAlertDialog createRedeemLoadingDialog(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return createWaitDialog(context, owner, alertType, title, cancelable);
    }

    public static SweetAlertDialog createRedeemProgressDialog(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return createWaitDialog(context, owner, alertType, title, cancelable);
    }

    public static SweetAlertDialog createRedeemWaitDialog(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return createWaitDialog(context, owner, alertType, title, cancelable);
    }

    public static SweetAlertDialog createShopAlert(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return createWaitDialog(context, owner, alertType, title, cancelable);
    }

    public static SweetAlertDialog createShopLoadingDialog(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return createWaitDialog(context, owner, alertType, title, cancelable);
    }

    public static SweetAlertDialog createShopProgressDialog(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return createWaitDialog(context, owner, alertType, title, cancelable);
    }

    public static SweetAlertDialog createShopWaitDialog(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return createWaitDialog(context, owner, alertType, title, cancelable);
    }

    public static SweetAlertDialog newRedeemDialog(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return createWaitDialog(context, owner, alertType, title, cancelable);
    }

    public static SweetAlertDialog newShopDialog(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return createWaitDialog(context, owner, alertType, title, cancelable);
    }

    public static SweetAlertDialog showLoadingDialog(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return createWaitDialog(context, owner, alertType, title, cancelable);
    }

    /** Builds a redeem form dialog from its layout (see setupDialog). */
    public static Dialog createDialog(Context context, int layout, int methodId, int numberId, int confirmId) {
        // The returned dialog is not yet shown, so its window can still be sized with
        // setupDialogLayout before show().
        Dialog dialog = new Dialog(context);
        setupDialog(dialog, layout, methodId, numberId, confirmId);
        return dialog;
    }

    /**
     * The form-dialog aliases below forward to createDialog with the same ids.
     */
    public static Dialog createRedeemDialog(Context context, int layout, int methodId, int numberId, int confirmId) {
        return createDialog(context, layout, methodId, numberId, confirmId);
    }

    public static Dialog createRedeemFormDialog(Context context, int layout, int methodId, int numberId, int confirmId) {
        return createDialog(context, layout, methodId, numberId, confirmId);
    }

    public static Dialog createShopDialog(Context context, int layout, int methodId, int numberId, int confirmId) {
        return createDialog(context, layout, methodId, numberId, confirmId);
    }

    public static Dialog createShopPaymentDialog(Context context, int layout, int methodId, int numberId, int confirmId) {
        return createDialog(context, layout, methodId, numberId, confirmId);
    }

    public static Dialog createShopFormDialog(Context context, int layout, int methodId, int numberId, int confirmId) {
        return createDialog(context, layout, methodId, numberId, confirmId);
    }

    public static Dialog inflateRedeemDialog(Context context, int layout, int methodId, int numberId, int confirmId) {
        return createDialog(context, layout, methodId, numberId, confirmId);
    }

    public static Dialog inflateShopDialog(Context context, int layout, int methodId, int numberId, int confirmId) {
        return createDialog(context, layout, methodId, numberId, confirmId);
    }

    public static Dialog newRedeemFormDialog(Context context, int layout, int methodId, int numberId, int confirmId) {
        return createDialog(context, layout, methodId, numberId, confirmId);
    }

    public static Dialog newShopFormDialog(Context context, int layout, int methodId, int numberId, int confirmId) {
        return createDialog(context, layout, methodId, numberId, confirmId);
    }

    /** Sets a redeem form's layout: hides the method view, shows the number field and the confirm button. */
    public static void setupDialog(Dialog dialog, int layout, int methodId, int numberId, int confirmId) {
        // setContentView must come first: until the layout is set, findViewById finds nothing and
        // the next lines would throw NullPointerException. The same happens for any id missing
        // from the layout.
        dialog.setContentView(layout);
        dialog.findViewById(methodId).setVisibility(View.GONE);
        dialog.findViewById(numberId).setVisibility(View.VISIBLE);
        dialog.findViewById(confirmId).setVisibility(View.VISIBLE);
    }

    /**
     * Alias of the visibility setup above.
     */
    public static void setUpDialog(Dialog dialog, int layout, int methodId, int numberId, int confirmId) {
        setupDialog(dialog, layout, methodId, numberId, confirmId);
    }

    /** Sizes a redeem form's window and sets it cancelable or not; returns its cancel view. */
    public static <V extends View> V setupDialogLayout(Dialog dialog, int cancelId, int width, int height, boolean cancelable) {
        // Window sizes take pixels or ViewGroup.LayoutParams.MATCH_PARENT or WRAP_CONTENT. The
        // cancel view's type is inferred from the caller's variable, so a mismatched type throws
        // ClassCastException at the caller, and an id missing from the layout returns null.
        dialog.getWindow().setLayout(width, height);
        dialog.setCancelable(cancelable);
        return dialog.findViewById(cancelId);
    }

    /**
     * The window aliases from here down to setupDialog forward their five arguments to
     * setupDialogLayout.
     */
    public static <V extends View> V configureDialog(Dialog dialog, int cancelId, int width, int height, boolean cancelable) {
        return setupDialogLayout(dialog, cancelId, width, height, cancelable);
    }

    public static <V extends View> V configureDialogWindow(Dialog dialog, int cancelId, int width, int height, boolean cancelable) {
        return setupDialogLayout(dialog, cancelId, width, height, cancelable);
    }

    public static <V extends View> V setDialogLayout(Dialog dialog, int cancelId, int width, int height, boolean cancelable) {
        return setupDialogLayout(dialog, cancelId, width, height, cancelable);
    }

    public static <V extends View> V setUpDialogWindow(Dialog dialog, int cancelId, int width, int height, boolean cancelable) {
        return setupDialogLayout(dialog, cancelId, width, height, cancelable);
    }

    public static <V extends View> V setupDialogWindow(Dialog dialog, int cancelId, int width, int height, boolean cancelable) {
        return setupDialogLayout(dialog, cancelId, width, height, cancelable);
    }

    /**
     * Overloads the four-int setupDialog: a boolean last argument selects this window setup, while
     * an int selects the visibility setup.
     */
    public static <V extends View> V setupDialog(Dialog dialog, int cancelId, int width, int height, boolean cancelable) {
        return setupDialogLayout(dialog, cancelId, width, height, cancelable);
    }

    /**
     * The inflater comes from parent's context, but the view is inflated against root; when
     * attachToRoot is true and root is not null, the returned view is root, not the new layout.
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /**
     * Returns a new mutable HashMap with one entry, ready for more puts before it is written.
     */
    public static HashMap<String, Object> mapOf(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * concatToBuilder("a", "b", "c") builds "abc" and leaves the builder open for
     * appendIntAndString.
     */
    public static StringBuilder concatToBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static String appendIntAndString(StringBuilder builder, int number, String end) {
        // Appends to the given builder itself, so the builder keeps the added text: appending 40
        // and " coins" to "You got " returns "You got 40 coins".
        return builder.append(number).append(end).toString();
    }

    /** Scales a size from the design screen to this one and adds an offset: screenSize * size / designSize + offset. */
    public static int scaleToScreen(int screenSize, int size, int designSize, int offset) {
        // Multiplies before dividing so integer division loses less. With screenSize 1080, size
        // 100, designSize 720 and offset 10, the result is 108000 / 720 + 10 = 160, whereas
        // dividing first would give 1 * 100 + 10 = 110. A designSize of 0 throws
        // ArithmeticException, and a product beyond the int range wraps.
        return screenSize * size / designSize + offset;
    }

    /** Adds a wheel slice and starts the next one. */
    public static LabeledCount addSlice(List<LabeledCount> items, LabeledCount item) {
        // The given item goes into the list by reference, and a fresh LabeledCount is returned for
        // the caller to fill next; an unmodifiable list throws UnsupportedOperationException here.
        items.add(item);
        return new LabeledCount();
    }

    /**
     * Nothing is shown despite the name; like the other notification aliases, it only sets the
     * title and sound.
     */
    public static void showNotification(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        setTitleAndSound(context, titleRes, builder, sound);
    }

    public static void showShopNotification(Context context, int titleRes, NotificationCompat.Builder builder, Uri sound) {
        setTitleAndSound(context, titleRes, builder, sound);
    }

    /**
     * Only fills the map; writing it to the database is left to the caller.
     */
    public static void saveRequest(FirebaseUser user, Map<String, Object> map, String uidKey, String idKey, String id) {
        putUidAndId(user, map, uidKey, idKey, id);
    }

    /**
     * Forwards to createWaitDialog, so the dialog is already showing when it is returned.
     */
    public static SweetAlertDialog buildLoadingDialog(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return createWaitDialog(context, owner, alertType, title, cancelable);
    }

    public static SweetAlertDialog buildShopLoadingDialog(Context context, Context owner, int alertType, String title, boolean cancelable) {
        return createWaitDialog(context, owner, alertType, title, cancelable);
    }

    /**
     * Forwards to createDialog; the dialog comes back unshown.
     */
    public static Dialog createPaymentDialog(Context context, int layout, int methodId, int numberId, int confirmId) {
        return createDialog(context, layout, methodId, numberId, confirmId);
    }
}
