/*
 * A completion callback for a Void Firebase task: on success it shows the completed toast, and in
 * every outcome it dismisses the host's loading dialog.
 */
package app.redeem;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.R;

public class WithdrawCompleteListener implements OnCompleteListener<Void> {
    public final WithdrawHost host;
    public WithdrawCompleteListener(WithdrawHost host) {
        this.host = host;
    }
    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // A failed task shows no message; it only reaches the dismiss below.
        if (task.isSuccessful()) {
            Toast.makeText(host.getContext(), host.getString(R.string.Successfully_Completed), Toast.LENGTH_SHORT).show();
        }
        host.loadingDialog.dismiss();
    }
}
