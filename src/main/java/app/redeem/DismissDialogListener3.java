/*
 * Click handler whose only effect is to dismiss the one dialog passed to its constructor.
 */
package app.redeem;

import android.app.Dialog;
import android.view.View;

public class DismissDialogListener3 implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogListener3(LuckySpinFragment luckySpinFragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
