/*
 * Only stores the LuckySpinFragment it serves in a public final field; this class declares no
 * callback body of its own.
 */
package app.earn.money.redeem;

import com.norronia.earnmoneyapp.spin.WheelView;

import app.redeem.LuckySpinFragment;

/** The lucky-spin fragment's wheel listener: PieView credits the slice where the wheel stops to this fragment. */
public class SpinResultListener implements WheelView.Listener {
    public final LuckySpinFragment fragment;

    public SpinResultListener(LuckySpinFragment fragment) {
        this.fragment = fragment;
    }
}
