/*
 * Completion callback for a GiftCardFragment task. On success it shows the Successfully_Completed
 * toast. In every case it dismisses the fragment's loadingDialog, so a failed task never leaves
 * the screen blocked.
 */
package app.redeem;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.R;

public class SuccessDismissListener implements OnCompleteListener<Void> {

    public final GiftCardFragment fragment;

    public SuccessDismissListener(GiftCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.Successfully_Completed), Toast.LENGTH_SHORT).show();
        }
        fragment.loadingDialog.dismiss();
    }
}
