/*
 * All behaviour is CallOfDutyDialogListener's; this constructor only passes the RedeemActivity up.
 */
package app.listeners;

import com.norronia.earnmoneyapp.RedeemActivity;

/** Redeem call1100 card: the Call of Duty 1100 CP form (CallOfDutyDialogListener). */
public class Call1100ClickListener extends CallOfDutyDialogListener {

    public Call1100ClickListener(RedeemActivity activity) {
        super(activity);
    }
}
