/*
 * Closes a form dialog and its companion alert together when the bound view is tapped. This way
 * neither one is left on screen after the other goes away.
 */
package app.listeners;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.RedeemActivity;

public class DismissDialogListener2 implements View.OnClickListener
{
    public final Dialog dialog;
    public final SweetAlertDialog alertDialog;
    
    public DismissDialogListener2(RedeemActivity activity, Dialog dialog, SweetAlertDialog alertDialog)
    {
        this.dialog = dialog;
        this.alertDialog = alertDialog;
    }
    
    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
        alertDialog.dismiss();
    }
}
