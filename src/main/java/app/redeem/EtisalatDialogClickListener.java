package app.redeem;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norronia.earnmoneyapp.R;

import app.base.util.common.AppUtils;

public class EtisalatDialogClickListener implements View.OnClickListener {

    public final EtisalatFragment fragment;

    public EtisalatDialogClickListener(EtisalatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(fragment.getContext(), SweetAlertDialog.PROGRESS_TYPE);
        alertDialog.setTitleText("Please Wait");
        alertDialog.setCancelable(false);
        alertDialog.show();

        Dialog mDialog = new Dialog(fragment.getContext());
        AppUtils.setDialogContent(mDialog, R.layout.etisalat_dialog, R.id.method, R.id.payment_number, R.id.confirm);
        AppUtils.setDialogLayout(mDialog,
                R.id.cancel,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                false);
        TextView close = mDialog.findViewById(R.id.cancel);
        TextView confirm = mDialog.findViewById(R.id.confirm);
        EditText etisalatNumber = mDialog.findViewById(R.id.payment_number);

        close.setOnClickListener(new CloseDialogListener3(fragment, mDialog, alertDialog));
        confirm.setOnClickListener(new EtisalatWithdrawListener(fragment, etisalatNumber, mDialog, alertDialog));

        mDialog.show();
    }
}
