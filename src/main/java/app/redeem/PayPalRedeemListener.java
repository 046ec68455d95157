/*
 * Handles the PayPal redeem button. It reads the typed email, shows a toast and stops if it is
 * empty, and otherwise passes the email and the amount for the checked button to
 * PayPalFragment.checkCoinsAndWithdraw.
 */
package app.redeem;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.norronia.earnmoneyapp.R;

public class PayPalRedeemListener implements View.OnClickListener {
    public final PayPalFragment payPalFragment;

    public PayPalRedeemListener(PayPalFragment payPalFragment) {
        this.payPalFragment = payPalFragment;
    }

    @Override
    public void onClick(View v) {
        String mail = payPalFragment.emailInput.getText().toString();

        if (TextUtils.isEmpty(mail)) {
            Toast.makeText(payPalFragment.getContext(), payPalFragment.getString(R.string.Please_include_your_PayPal_account), Toast.LENGTH_SHORT).show();
            return;
        }

        // phone100 maps to 10 and phone50 maps to 5; if neither is checked, the tap ends here
        // without a withdrawal.
        switch (payPalFragment.radioGroup.getCheckedRadioButtonId()) {

            case R.id.phone100:
                PayPalFragment.checkCoinsAndWithdraw(payPalFragment, mail, 10);
                break;

            case R.id.phone50:
                PayPalFragment.checkCoinsAndWithdraw(payPalFragment, mail, 5);
                break;

            default:
                break;
        }
    }
}
