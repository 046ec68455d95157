package app.redeem;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.norronia.earnmoneyapp.R;

public class PhoneRedeemClickListener implements View.OnClickListener {

    public final CashWithdrawFragment phoneFragment;

    public PhoneRedeemClickListener(CashWithdrawFragment CashWithdrawFragment) {
        this.phoneFragment = CashWithdrawFragment;
    }

    @Override
    public void onClick(View v) {
        String name = phoneFragment.nameInput.getText().toString();
        String number = phoneFragment.phoneInput.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number)) {
            Toast.makeText(phoneFragment.getContext(), phoneFragment.getString(R.string.Fill_all_the_fields), Toast.LENGTH_SHORT).show();
        } else {
            switch (phoneFragment.methodGroup.getCheckedRadioButtonId()) {
                case R.id.phone5:
                    CashWithdrawFragment.tryWithdraw(phoneFragment, name, number, 5);
                    break;
                case R.id.phone10:
                    CashWithdrawFragment.tryWithdraw(phoneFragment, name, number, 10);
                    break;
            }
        }
    }
}
