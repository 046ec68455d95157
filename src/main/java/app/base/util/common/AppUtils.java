package app.base.util.common;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Map;

/** Shared helpers of the redeem and reward listeners under this name; see app.util.AppUtils. */
public final class AppUtils {

    private AppUtils() {
    }

    public static boolean isEditTextEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    public static int getIntFromText(TextView textView) {
        return Integer.parseInt(textView.getText().toString());
    }

    public static DatabaseReference getDatabaseReference(String name) {
        return FirebaseDatabase.getInstance().getReference().child(name);
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static void putUidAndId(FirebaseUser user, Map<String, Object> map, String uidKey, String idKey, String id) {
        app.util.AppUtils.putUidAndId(user, map, uidKey, idKey, id);
    }

    public static void setDialogContent(Dialog dialog, int layout, int methodId, int numberId, int confirmId) {
        app.util.AppUtils.setupDialog(dialog, layout, methodId, numberId, confirmId);
    }

    public static <V extends View> V setDialogLayout(Dialog dialog, int cancelId, int width, int height, boolean cancelable) {
        return app.util.AppUtils.setupDialogLayout(dialog, cancelId, width, height, cancelable);
    }
}
