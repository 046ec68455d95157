package alert.dialog.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import q1.a.a.e;

/**
 * The SweetAlert dialog (q1.a.a.e) under the member names that some redeem listeners use.
 * The three MaterialDialog names extend one another, so that the dialog the shared helpers build
 * (an app.dialog.MaterialDialog) fits every listener.
 */
public class MaterialDialog extends e {

    public interface MaterialDialogCallback {
        void onClick(MaterialDialog dialog);
    }

    public String confirmText;
    public Button confirmButton;
    public MaterialDialogCallback confirmClickListener;

    public MaterialDialog(Context context, int alertType) {
        super(context, alertType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        confirmButton = G;
        if (confirmText != null) {
            setConfirmText(confirmText);
        }
    }

    @Override
    protected void onConfirm() {
        if (confirmClickListener != null) {
            confirmClickListener.onClick(this);
        } else {
            super.onConfirm();
        }
    }

    public void changeAlertType(int alertType, boolean fromCreate) {
        c(alertType, fromCreate);
    }

    public void dismissDialog(boolean fromCancel) {
        d(fromCancel);
    }
}
