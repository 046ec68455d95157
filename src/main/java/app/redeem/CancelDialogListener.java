/*
 * Closes both the entry form and the progress dialog in one click, so cancelling never leaves the
 * progress dialog on screen behind a closed form.
 */
package app.redeem;

import android.app.Dialog;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class CancelDialogListener implements View.OnClickListener
{
    public final Dialog dialog;
    public final SweetAlertDialog loadingDialog;

    public CancelDialogListener (PubgFragment fragment, Dialog dialog, SweetAlertDialog loadingDialog)
    {
        this.dialog = dialog;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onClick (View v)
    {
        this.dialog.dismiss();
        this.loadingDialog.dismiss();
    }

}
