/*
 * Static helpers for the redeem forms: checking an input for text, reading a view's number, and
 * building the payment dialog through the inherited createDialog.
 */
package app.common.util.helpers;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

/** Shared helpers of the redeem and reward listeners under this name; the rest are app.util.AppUtils's. */
public final class AppUtils extends app.util.AppUtils {

    private AppUtils() {
    }

    /**
     * A field holding only spaces counts as filled, because the text is not trimmed before the
     * check.
     */
    public static boolean isFieldEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString());
    }

    public static int getIntValue(TextView textView) {
        return Integer.parseInt(textView.getText().toString());
    }

    public static Dialog createRedeemPaymentDialog(Context context, int layout, int methodId, int numberId, int confirmId) {
        return createDialog(context, layout, methodId, numberId, confirmId);
    }
}
