/*
 * Closes both the shop input dialog and the progress sheet passed with it when the attached button
 * is clicked.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.norronia.earnmoneyapp.ShopActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class CloseShopDialogListener implements View.OnClickListener {

    public final Dialog dialog;
    public final SweetAlertDialog sheet;

    public CloseShopDialogListener(ShopActivity activity, Dialog dialog, SweetAlertDialog sheet) {
        this.dialog = dialog;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        // Both windows are closed in one click, the dialog before the sheet, and neither is
        // checked for being shown.
        dialog.dismiss();
        sheet.dismiss();
    }
}
