/*
 * Shares an invite message from InviteActivity through the system share sheet. The text joins a
 * fixed offer line, the invite code currently shown in referCodeTv, and a store link ending in the
 * app's package name, and it is sent as plain text with ACTION_SEND.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.InviteActivity;

import app.util.AppUtils;

public class InviteShareListener implements View.OnClickListener {
    public final InviteActivity inviteActivity;

    public InviteShareListener(InviteActivity inviteActivity) {
        this.inviteActivity = inviteActivity;
    }

    @Override
    public void onClick(View view) {

        // The code is read from the view at click time, so the message carries whatever text the
        // view holds at that moment.
        String shareBody = AppUtils.concatToBuilder("Hey, i'm using the best earning app.  Join using my invite code to instantly get 15 coins. My invite code is ", inviteActivity.referCodeTv.getText().toString(), "\n" +
                "Download from Play Store\n" +
                "https://play.google.com/store/apps/details?id=").append(inviteActivity.getPackageName()).toString();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        inviteActivity.startActivity(sharingIntent);
    }
}
