/*
 * Share button on the profile screen: it builds a plain-text message with the app name and a Play
 * Store link made from the package name, and sends it through ACTION_SEND so the user picks the
 * target app.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronia.earnmoneyapp.ProfileActivity;
import com.norronia.earnmoneyapp.R;

public class ShareAppListener2 implements View.OnClickListener{

    public final ProfileActivity profileActivity;

    public ShareAppListener2(ProfileActivity profileActivity){
        this.profileActivity=profileActivity;
    }

    @Override
    public void onClick(View v) {

        String body = "Check out the best earning app. Download " + profileActivity.getString(R.string.app_name)+" from Play Store"+"\n"+"https://play.google.com/store/apps/details?id="+profileActivity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.setType("text/plain");
        // Started directly without a chooser, so the system decides how to offer the matching
        // share targets.
        profileActivity.startActivity(intent);

    }
}
