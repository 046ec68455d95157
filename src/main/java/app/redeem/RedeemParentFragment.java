/*
 * Base fragment for state that subclasses fill in and that listeners typed with this class read:
 * the user, their database reference and the balance label. These fields stay null until a
 * subclass sets them, as WithdrawHost does in onViewCreated.
 */
package app.redeem;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;

/**
 * Base of the redeem fragments: the host activity under the name the fragments call, and the balance
 * label, signed-in user and Users/<uid> reference that the listeners typed with this class read.
 */
public class RedeemParentFragment extends Fragment {

    public FirebaseUser currentUser;
    public TextView coinsText;
    public DatabaseReference userRef;

    /** The activity that hosts this fragment. */
    public FragmentActivity getLifecycleActivity() {
        // Null while the fragment is not attached to an activity.
        return getActivity();
    }
}
