/*
 * Start screen for XoActivity. Two radio buttons set the static XoActivity.playerTurn flag. The
 * start button shows a rewarded Unity ad when one is ready and passes completion to
 * AdShowCompleteListener, which gets this fragment.
 */
package app.redeem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.XoActivity;
import com.unity3d.ads.UnityAds;

public class StartFragment extends Fragment {
    public RadioButton computerRadio;
    public RadioButton twoPlayerRadio;
    public Button startButton;
    public String rewardedPlacementId = "Rewarded_Android";

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_start, viewGroup, false);
        this.startButton = (Button) root.findViewById(R.id.btn_start);
        this.computerRadio = (RadioButton) root.findViewById(R.id.r_play_with_computer);
        this.twoPlayerRadio = (RadioButton) root.findViewById(R.id.r_play_2_player);
        this.computerRadio.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The computer option sets playerTurn to false and the two-player option sets it
                // to true. Because the field is static, it outlives this fragment and keeps its
                // old value if neither option is tapped.
                XoActivity.playerTurn = false;
            }
        });
        this.twoPlayerRadio.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                XoActivity.playerTurn = true;
            }
        });
        this.startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // If the rewarded placement is not ready yet, the tap does nothing and shows no
                // message.
                if (UnityAds.isReady(StartFragment.this.rewardedPlacementId)) {
                    StartFragment startFragment = StartFragment.this;
                    UnityAds.show(startFragment.getActivity(), startFragment.rewardedPlacementId, new AdShowCompleteListener(startFragment));
                }
            }
        });
        return root;
    }
}
