package app.listeners;

import com.google.android.gms.tasks.Task;
import com.norronia.earnmoneyapp.GameView;

import java.util.HashMap;

/**
 * Adds a reward to the user's "ads" value
 */
public class AdRewardListener implements r1.f.d.s.q_2 {

    /**
     * Game view
     */
    public final GameView view;

    /**
     * Reward value
     */
    public final int reward;

    /**
     * Database reference
     */
    public final r1.f.d.s.g reference;

    /**
     * Class Constructor
     */
    public AdRewardListener(
            final GameView gameView,
            final int rewardValue,
            final r1.f.d.s.g collectionReference) {
        this.view = gameView;
        this.reward = rewardValue;
        this.reference = collectionReference;
    }

    /**
     * Get the current "ads" value, add the reward to it and update it
     *
     * @param documentSnapshot The user's snapshot
     */
    @Override
    public void b(final r1.f.d.s.b documentSnapshot) {

        if (!documentSnapshot.b()) {
            // If there is no data at the reference location
            return;
        }

        // Get the current value
        int amount = Integer.parseInt(documentSnapshot.a("ads").d().toString());

        // Create new Map
        HashMap<String, Object> map = new HashMap<>();

        // Add the reward to the old value
        map.put("ads", amount + reward);

        final Task signUpState = this.reference.p(map);
        int rewardValue = this.reward;
        signUpState.addOnCompleteListener(new CoinRewardListener(this, rewardValue));
    }

    /**
     * On ErrorListener
     */
    @Override
    public void a(final r1.f.d.s.c databaseError) {}
}
