/*
 * Shows an input dialog for entering a code on the main screen. Each click builds a new
 * transparent, wrap-sized dialog from dialog_input. It also starts watching the current user's
 * database entry through RedeemStatusListener, which is given the code card and apply label. The
 * card submits the typed code through SubmitCodeListener, and a second label opens the invite
 * screen.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norronia.earnmoneyapp.MainActivity;
import com.norronia.earnmoneyapp.R;

import com.google.firebase.database.Query;

public class OpenCodeDialogListener implements View.OnClickListener{
  public final MainActivity activity;

  public OpenCodeDialogListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    /** initilize Dialog **/
    final Dialog codeDialog = new Dialog(activity);
    // The window layout and background are set on the dialog window before the content view is
    // inflated into it.
    codeDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    codeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    codeDialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
    codeDialog.setContentView(R.layout.dialog_input);
    codeDialog.setCancelable(true);
    // The dialog's toolbar becomes the activity's action bar while this dialog is in use.
    activity.setSupportActionBar(codeDialog.findViewById(R.id.toolbar));

    final EditText codeInput = codeDialog.findViewById(R.id.butcode);
    CardView codeAdd = codeDialog.findViewById(R.id.card_view);
    ProgressBar codeProgress = codeDialog.findViewById(R.id.progressbar);
    TextView apply = codeDialog.findViewById(R.id.apply);
    TextView click = codeDialog.findViewById(R.id.Click);

    // Attach a value listener to the current user's entry
    Query userQuery = activity.usersRef.child(activity.currentUser.getUid());
    // A value listener fires once with the current data and again on every later change. Each time
    // the dialog opens, another listener is added and none is removed here.
    RedeemStatusListener statusListener = new RedeemStatusListener(activity,codeAdd, apply);
    userQuery.addValueEventListener(statusListener);
    // Handle the add code
    codeAdd.setOnClickListener(new SubmitCodeListener(
            activity, codeInput, apply, codeProgress, codeDialog));

    click.setOnClickListener(new InviteOpenListener(activity));

    codeDialog.show();
  }
}
