/*
 * Shows a short toast when a coin-update task for the lucky-spin screen finishes, either
 * confirming the coins were added or showing the task's exception message. The fragment is held
 * only to supply the toast's context.
 */
package app.redeem;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class CoinsAddedListener implements OnCompleteListener<Void> {
    public final LuckySpinFragment spin;

    public CoinsAddedListener(LuckySpinFragment spin) {
        this.spin = spin;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            Toast.makeText(spin.getContext(),
                    "Coins added", Toast.LENGTH_SHORT).show();
        } else {
            // A failed Task carries the exception that caused it, and its message is appended
            // after "Error: ".
            Toast.makeText(spin.getContext(),
                    "Error: " + task.getException().getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
