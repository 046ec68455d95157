/*
 * Runs when a reward task for the Snake game finishes. On success it shows a toast with the reward
 * amount and then appends a completed-mission entry to the user's "History Coins" list in
 * Firebase. Text comes from the owning AdRewardListener's view resources, and the user comes from
 * that view's currentUser.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.R;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;

import app.support.AppUtils;

public final class CoinRewardListener implements OnCompleteListener {
   public final AdRewardListener owner;
   public final int reward;

   @Override
   public final void onComplete(Task task) {
      // A failed task returns before anything is written, so history entries exist only for
      // successful rewards.
      if (!task.isSuccessful()) {
         return;
      }
      if (task.isSuccessful()) {
         // The toast wraps the reward number in a fixed Arabic prefix and suffix, for example the
         // prefix, then 50, then the suffix.
         StringBuilder toast = new StringBuilder(" لقد حصلت علي ");
         toast.append(reward);
         toast.append(" عمله ");
         Toast.makeText(owner.view.getContext(), toast.toString(), Toast.LENGTH_SHORT).show();
      }
      // Entries are grouped per user under "History Coins"/<uid>.
      DatabaseReference historyRef = AppUtils.reference("History Coins").child(owner.view.currentUser.getUid());
      HashMap historyEntry = new HashMap<>();
      StringBuilder amount = new StringBuilder(owner.view.getResources().getString(R.string.Complete_Mission));
      amount.append(" ");
      amount.append(owner.view.getResources().getString(R.string.Snake));
      amount.append(" ");
      amount.append(reward);
      amount.append(" ");
      amount.append(owner.view.getResources().getString(R.string.coins));
      // push() creates a new unique child key on the client. The same key is used as the node name
      // and is stored in the entry through putUidAndId, so each record knows its own id.
      String key = historyRef.push().getKey();
      StringBuilder phone = new StringBuilder(owner.view.getResources().getString(R.string.Snake));
      phone.append(" ");
      phone.append(reward);
      phone.append(" ");
      phone.append(owner.view.getResources().getString(R.string.coins));
      historyEntry.put("type", "History Coins");
      historyEntry.put("amount", amount.toString());
      historyEntry.put("phone", phone.toString());
      AppUtils.putNameAndId(historyEntry, "name", " ", reward, "ID PUBG MOBILE");
      AppUtils.putUidAndId(owner.view.currentUser, historyEntry, "uid", "id", key);
      historyEntry.put("status", owner.view.getResources().getString(R.string.Successfully_Completed));
      historyEntry.put("image", "https://k.top4top.io/p_220260pv71.png");
      // The write is not awaited and has no completion listener, so a failure here goes
      // unreported.
      historyRef.child(key).setValue(historyEntry);
   }

   public CoinRewardListener(AdRewardListener owner, int reward) {
      this.owner = owner;
      this.reward = reward;
   }
}
