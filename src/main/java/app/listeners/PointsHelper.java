/*
 * Static helpers for a points balance kept as a string in the preferences wrapped by
 * ScratchCardPrefs, plus a connectivity check and a one-button notice dialog. getPoints and
 * setPoints create that wrapper lazily and then share it. addPoints reads the balance through
 * getPoints, writes it back through setPoints, and then starts PointsService with the stored
 * value.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.norronia.earnmoneyapp.R;

public class PointsHelper {

    /**
     * Shared by every caller; it is built from whichever context first reaches getPoints or
     * setPoints and is never replaced after that.
     */
    public static ScratchCardPrefs preferences;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // False when there is no active network, and also when one exists but is not connected
        // yet.
        return networkInfo != null && networkInfo.isConnected();
    }


    public static String getPoints(Context context, String keyName) {

        String points = "";

        if (preferences == null) {
            preferences = new ScratchCardPrefs(context);
        }

        // A missing key yields the empty string rather than null, so callers can test for "" as
        // addPoints does.
        if (preferences.prefs.contains(keyName))
            return preferences.prefs.getString(keyName, null);
        else
            return points;
    }

    public static void setPoints(Context context, String keyName, String keyValue) {

        if (preferences == null) {
            preferences = new ScratchCardPrefs(context);
        }
        preferences.editor.putString(keyName, keyValue);
        // commit writes synchronously, so the value is stored before addPoints reads it back for
        // the service intent.
        preferences.editor.commit();
    }

    public static void addPoints(Context context, int points, int minimumWithdrawPoints) {
        if (context != null) {
            String pointsText = PointsHelper.getPoints(context, "user_points");
            if (pointsText.equals(""))
                pointsText = "0";
            // When minimumWithdrawPoints is 1, the points argument is ignored and the balance is
            // stored back unchanged, or as "0" if nothing was stored. Otherwise points is added: a
            // stored "40" plus 10 gives "50", and nothing stored plus 10 gives "10". A stored
            // value that is not a number makes parseInt throw.
            if (minimumWithdrawPoints == 1) {
                PointsHelper.setPoints(context, "user_points", pointsText);

                Intent serviceIntent = new Intent(context, PointsService.class);
                serviceIntent.putExtra("points", PointsHelper.getPoints(context, "user_points"));
                context.startService(serviceIntent);
            } else {
                int newPoints = (Integer.parseInt(pointsText)) + points;
                PointsHelper.setPoints(context, "user_points", String.valueOf(newPoints));

                Intent serviceIntent = new Intent(context, PointsService.class);
                serviceIntent.putExtra("points", PointsHelper.getPoints(context, "user_points"));
                context.startService(serviceIntent);
            }
        }
    }

    public static void showPointsDialog(Context context, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.show_points_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Because the dialog is not cancelable, the back key and outside taps leave it open; only
        // the button below closes it.
        dialog.setCancelable(false);

        ImageView view = dialog.findViewById(R.id.points_image);
        TextView title = dialog.findViewById(R.id.title_text_points);
        TextView text = dialog.findViewById(R.id.points);
        AppCompatButton addButton = dialog.findViewById(R.id.add_btn);

        view.setImageResource(R.drawable.ic_internet);
        title.setText(message);
        text.setVisibility(View.GONE);
        addButton.setText(context.getResources().getString(R.string.okk));

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
