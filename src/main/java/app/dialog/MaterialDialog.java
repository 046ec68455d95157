package app.dialog;

import android.content.Context;

/** The SweetAlert dialog under another set of member names; see alert.dialog.ui.MaterialDialog. */
public class MaterialDialog extends dialog.MaterialDialog {

    public interface ClickListener {
        void onClick(MaterialDialog dialog);
    }

    public ClickListener confirmClickListener;

    public MaterialDialog(Context context, int alertType) {
        super(context, alertType);
    }

    @Override
    protected void onConfirm() {
        if (confirmClickListener != null) {
            confirmClickListener.onClick(this);
        } else {
            super.onConfirm();
        }
    }

    public void changeType(int alertType, boolean fromCreate) {
        c(alertType, fromCreate);
    }

    public void closeDialog(boolean fromCancel) {
        d(fromCancel);
    }
}
