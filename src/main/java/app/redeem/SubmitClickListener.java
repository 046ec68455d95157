/*
 * Validates the mobile withdraw form and starts a withdrawal. Name and phone must be non-empty,
 * and then the checked radio button decides the amount passed to
 * MobileWithdrawFragment.checkCoinsAndWithdraw.
 */
package app.redeem;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.norronia.earnmoneyapp.R;

/** The Mobile Pay form's submit button: both fields filled, then the checked amount (50 or 100). */
public class SubmitClickListener implements View.OnClickListener {
    public final MobileWithdrawFragment fragment;

    public SubmitClickListener(MobileWithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String name = fragment.nameField.getText().toString();
        String phone = fragment.phoneField.getText().toString();
        // TextUtils.isEmpty is true only for null or zero length, so whitespace-only input such as
        // " " passes.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.Fill_all_the_fields), Toast.LENGTH_SHORT).show();
            return;
        }
        // When neither button is checked the id is -1, which matches no branch, so the click does
        // nothing and shows no message.
        int checked = fragment.paymentGroup.getCheckedRadioButtonId();
        if (checked == R.id.mobile50) {
            MobileWithdrawFragment.checkCoinsAndWithdraw(fragment, name, phone, 50);
        } else if (checked == R.id.mobile100) {
            MobileWithdrawFragment.checkCoinsAndWithdraw(fragment, name, phone, 100);
        }
    }
}
