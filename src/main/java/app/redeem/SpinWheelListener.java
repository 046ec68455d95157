/*
 * Holds the spin fragment and implements the wheel listener interface without declaring any
 * methods of its own.
 */
package app.redeem;

import com.norronia.earnmoneyapp.spin.WheelView;

public class SpinWheelListener implements WheelView.Listener {
    public final LuckySpinFragment spinFragment;

    public SpinWheelListener(LuckySpinFragment spinFragment) {
        this.spinFragment=spinFragment;
    }
}
