package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.R;
import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;

import app.support.AppUtils;

public final class FlappyRewardListener implements OnCompleteListener {
   public final AdsBalanceListener owner;
   public final int reward;

   @Override
   public final void onComplete(Task task) {
      if (!task.isSuccessful()) {
         return;
      }
      if (task.isSuccessful()) {
         StringBuilder toast = new StringBuilder(" لقد حصلت علي ");
         toast.append(reward);
         toast.append(" عمله ");
         Toast.makeText(owner.parent.getContext(), toast.toString(), Toast.LENGTH_SHORT).show();
      }
      DatabaseReference historyRef = AppUtils.reference("History Coins").child(owner.parent.currentUser.getUid());
      HashMap hashMap = new HashMap<>();
      StringBuilder amount = new StringBuilder(owner.parent.getResources().getString(R.string.Complete_Mission));
      amount.append(" ");
      amount.append(owner.parent.getResources().getString(R.string.Flappy_Bird));
      amount.append(" ");
      amount.append(reward);
      amount.append(" ");
      amount.append(owner.parent.getResources().getString(R.string.coins));
      String key = historyRef.push().getKey();
      StringBuilder phone = new StringBuilder(owner.parent.getResources().getString(R.string.Flappy_Bird));
      phone.append(" ");
      phone.append(reward);
      phone.append(" ");
      phone.append(owner.parent.getResources().getString(R.string.coins));
      hashMap.put("type", "History Coins");
      hashMap.put("amount", amount.toString());
      hashMap.put("phone", phone.toString());
      AppUtils.putNameAndId(hashMap, "name", " ", reward, "ID PUBG MOBILE");
      AppUtils.putUidAndId(owner.parent.currentUser, hashMap, "uid", "id", key);
      hashMap.put("status", owner.parent.getResources().getString(R.string.Successfully_Completed));
      hashMap.put("image", "https://c.top4top.io/p_2202z9d921.png");
      historyRef.child(key).setValue(hashMap);
   }

   public FlappyRewardListener(AdsBalanceListener owner, int reward) {
      this.owner = owner;
      this.reward = reward;
   }
}
