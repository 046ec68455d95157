package app.base.util.helpers;

import android.text.TextUtils;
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

    public static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    public static int getInt(TextView textView) {
        return Integer.parseInt(textView.getText().toString());
    }

    public static DatabaseReference reference(String name) {
        return FirebaseDatabase.getInstance().getReference().child(name);
    }

    public static void putUserEntries(FirebaseUser user, Map<String, Object> map, String uidKey, String idKey, String id) {
        app.util.AppUtils.putUidAndId(user, map, uidKey, idKey, id);
    }
}
