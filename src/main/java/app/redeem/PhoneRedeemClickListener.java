/*
 * Validates the cash-withdraw form on CashWithdrawFragment and passes the name, number and chosen
 * amount to its tryWithdraw.
 */
package app.redeem;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.norronia.earnmoneyapp.R;

public class PhoneRedeemClickListener implements View.OnClickListener {

    public final CashWithdrawFragment cashFragment;

    public PhoneRedeemClickListener(CashWithdrawFragment fragment) {
        this.cashFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String name = cashFragment.nameInput.getText().toString();
        String number = cashFragment.phoneInput.getText().toString();
        // Both fields must be non-empty; only a zero-length string counts as empty, so a field of
        // spaces passes.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number)) {
            Toast.makeText(cashFragment.getContext(), cashFragment.getString(R.string.Fill_all_the_fields), Toast.LENGTH_SHORT).show();
        } else {
            // phone5 maps to 5 and phone10 to 10. With no radio checked, or any other id, nothing
            // happens and no message is shown.
            switch (cashFragment.methodGroup.getCheckedRadioButtonId()) {
                case R.id.phone5:
                    CashWithdrawFragment.tryWithdraw(cashFragment, name, number, 5);
                    break;
                case R.id.phone10:
                    CashWithdrawFragment.tryWithdraw(cashFragment, name, number, 10);
                    break;
            }
        }
    }
}
