package app.listeners;

import android.graphics.Color;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norronia.earnmoneyapp.MainActivity;
import com.norronia.earnmoneyapp.R;

/**
 * Disables the redeem card once the "redeemed" value is true
 */
public class RedeemStatusListener implements r1.f.d.s.q_2 {

    /**
     * Main Activity object
     */
    public final MainActivity activity;

    /**
     * Redeem card view
     */
    public final CardView cardView;

    /**
     * Status message text view
     */
    public final TextView messageView;

    /**
     * Class Constructor
     */
    public RedeemStatusListener(final MainActivity activity, final CardView cardView, final TextView messageView) {
        this.activity = activity;
        this.cardView = cardView;
        this.messageView = messageView;
    }

    /**
     * Checks the "redeemed" value of the snapshot
     *
     * @param documentSnapshot Database snapshot
     */
    @Override
    public void b(final r1.f.d.s.b documentSnapshot) {

        // Stop if the snapshot has no value
        if (!documentSnapshot.b())
            return;

        // Validate the child path
        final r1.f.d.s.m reference = documentSnapshot.b;
        final r1.f.d.s.u.k parentPath = reference.b_3.i();
        if ((parentPath != null ? new r1.f.d.s.g(reference.a_4, parentPath) : null) == null) {
            r1.f.d.s.u.y0.n.c("redeemed");
        } else {
            r1.f.d.s.u.y0.n.b("redeemed");
        }

        // Check if the "redeemed" child exists
        if (!documentSnapshot.a_4.a.w(new r1.f.d.s.u.k("redeemed")).isEmpty()) {

            // Check If Request is Completed
            if (r1.f.d.s.u.y0.o.a.b(documentSnapshot.a("redeemed").a_4.a.getValue(), Boolean.class).booleanValue()) {

                // Disable the redeem card
                cardView.setEnabled(false);

                // Set message info
                messageView.setText(activity.getString(R.string.Successfully_Completed));
                messageView.setTextColor(Color.WHITE);
                messageView.setTextSize(16);
            }

            // Request not completed
            else {
                // Enable the redeem card
                cardView.setEnabled(true);
            }
        }
    }

    @Override
    public void a(final r1.f.d.s.c databaseError) {}
}
