/*
 * Stand-in for q1.a.a.e, the shrunk build's name of the served SweetAlertDialog
 * (cn.pedant.SweetAlert). Only the members the app calls under that name; each hands on to the real dialog.
 */
package q1.a.a;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class e extends SweetAlertDialog {

    /** OnSweetClickListener under its shrunk name. */
    public interface c {
        void a(e dialog);
    }

    /** Confirm button text, applied when the dialog is created. */
    public String t;
    /** Confirm button, once the dialog is created. */
    public Button G;
    /** Confirm callback; null lets the button dismiss the dialog. */
    public c R;

    public e(Context context, int alertType) {
        super(context, alertType);
        setConfirmClickListener(dialog -> onConfirm());
    }

    /** Runs the confirm callback that the caller set, else dismisses. */
    protected void onConfirm() {
        if (R != null) {
            R.a(this);
        } else {
            dismissWithAnimation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        G = getButton(BUTTON_CONFIRM);
        if (t != null) {
            setConfirmText(t);
        }
    }

    /** changeAlertType(type, fromCreate). */
    public void c(int alertType, boolean fromCreate) {
        changeAlertType(alertType);
    }

    /** setContentText. */
    public e g(String content) {
        setContentText(content);
        return this;
    }

    /** setTitleText. */
    public e h(String title) {
        setTitleText(title);
        return this;
    }

    /** dismissWithAnimation(fromCancel). */
    public void d(boolean fromCancel) {
        dismissWithAnimation();
    }
}
