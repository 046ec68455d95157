/*
 * Handles the dice roll button. A number must first be chosen on the activity's picker button;
 * then it rolls 1 to 6 with the activity's Random and shows the matching die face. On a match it
 * opens a reward dialog, applies the points asynchronously through DiceCoinsListener on one read
 * of the user's node, and hands the dialog's spin-again button to DiceAdClickListener2.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.norronia.earnmoneyapp.DiceActivity;
import com.norronia.earnmoneyapp.R;

public class DiceRollListener implements View.OnClickListener{

    public final DiceActivity activity;

    public DiceRollListener(DiceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String pickedNumber = activity.randomNumberButton.getText().toString();
        //Prevent roll event if no number is picked
        if(pickedNumber.equals("Pick Number")){
            Toast.makeText(activity, activity.getString(R.string.Pick_any_number_to_continue), Toast.LENGTH_SHORT).show();
        }else{
            //Get randomly generated number
            int randomNumber = activity.random.nextInt(6) + 1;

            switch (randomNumber){

                case 1:
                    activity.diceImage.setImageResource(R.drawable.dice1);
                    break;

                case 2:
                    activity.diceImage.setImageResource(R.drawable.dice2);
                    break;

                case 3:
                    activity.diceImage.setImageResource(R.drawable.dice3);
                    break;

                case 4:
                    activity.diceImage.setImageResource(R.drawable.dice4);
                    break;

                case 5:
                    activity.diceImage.setImageResource(R.drawable.dice5);
                    break;

                case 6:
                    activity.diceImage.setImageResource(R.drawable.dice6);
                    break;

            }

            // Parsing happens only after the placeholder check, so the label must hold plain
            // digits; e.g. picked "4" with a roll of 4 wins, while a roll of 2 only changes the
            // image.
            int pickedNumberInInt=Integer.parseInt(pickedNumber);
            if(pickedNumberInInt == randomNumber){
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.reward_dialog);
                Button spinAgain = (Button) dialog.findViewById(R.id.spinAgain);
                TextView got = (TextView) dialog.findViewById(R.id.got);
                dialog.show();

                // Resetting the label forces a new pick before the next roll can win.
                activity.randomNumberButton.setText("Pick Number");
                got.setText(activity.getString(R.string.You_got_points));

                // A single-value read rather than a lasting listener, so the reward is applied
                // once per win.
                activity.usersReference.child(activity.currentUser.getUid()).addListenerForSingleValueEvent(new DiceCoinsListener(activity));


                spinAgain.setOnClickListener(new DiceAdClickListener2(activity, dialog));
            }

        }

    }
}
