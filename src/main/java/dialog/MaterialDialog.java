package dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

/** The SweetAlert dialog under another set of member names; see alert.dialog.ui.MaterialDialog. */
public class MaterialDialog extends alert.dialog.ui.MaterialDialog {

    public interface MaterialDialogCallback {
        void onClick(MaterialDialog dialog);
    }

    public String confirmText;
    public Button confirmButton;
    public MaterialDialogCallback confirmListener;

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
        if (confirmListener != null) {
            confirmListener.onClick(this);
        } else {
            super.onConfirm();
        }
    }

    public void dismissWithAnimation(boolean fromCancel) {
        d(fromCancel);
    }
}
