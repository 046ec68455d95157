/*
 * Two static helpers: one parses the number shown in a view, the other passes dialog setup on to
 * the inherited setupDialog.
 */
package app.base.util.common;

import android.app.Dialog;
import android.widget.TextView;

/** Shared helpers of the redeem and reward listeners under this name; the rest are app.util.AppUtils's. */
public final class AppUtils extends app.util.AppUtils {

    private AppUtils() {
    }

    /**
     * Throws NumberFormatException when the text is empty, padded with spaces or not a plain int.
     */
    public static int getIntFromText(TextView textView) {
        return Integer.parseInt(textView.getText().toString());
    }

    public static void setDialogContent(Dialog dialog, int layout, int methodId, int numberId, int confirmId) {
        setupDialog(dialog, layout, methodId, numberId, confirmId);
    }
}
