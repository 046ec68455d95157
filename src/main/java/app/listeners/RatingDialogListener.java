/*
 * Submit handler for a rating dialog. A rating of 3 or more opens the app's store page and closes
 * the dialog, and a rating of 0 shows an error toast. Anything above 0 and below 3 does nothing
 * and leaves the dialog open.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import com.norronia.earnmoneyapp.R;

public final class RatingDialogListener implements View.OnClickListener{

    public final RatingBar ratingBar;
    public final Activity activity;
    public final AlertDialog ratingDialog;

    public RatingDialogListener(RatingBar ratingBar, Activity activity, AlertDialog ratingDialog){
        this.ratingBar=ratingBar;
        this.activity=activity;
        this.ratingDialog=ratingDialog;
    }


    @Override
    public final void onClick(View view) {


         if (ratingBar.getRating()>=3){

               // The market: scheme is tried first; when no installed app handles it, the
               // ActivityNotFoundException falls back to the web store page for the same package
               // id.
               try {
                   activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id="+activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                   activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id="+activity.getPackageName())));
               }

               // The dialog is dismissed only on the high-rating branch; e.g. 2.5 stars leaves it
               // on screen with no message.
               ratingDialog.dismiss();
             }
             else if (ratingBar.getRating()<=0){
               Toast.makeText(activity, activity.getString(R.string.rating_error), Toast.LENGTH_SHORT).show();
             }






    }
}
