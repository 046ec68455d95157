package dialog;

import android.content.Context;

/** The SweetAlert dialog under another set of member names; see alert.dialog.ui.MaterialDialog. */
public class MaterialDialog extends alert.dialog.ui.MaterialDialog {

    public interface MaterialDialogCallback {
        void onClick(MaterialDialog dialog);
    }

    public MaterialDialogCallback confirmListener;

    public MaterialDialog(Context context, int alertType) {
        super(context, alertType);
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
