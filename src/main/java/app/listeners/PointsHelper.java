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

    public static ScratchCardPrefs preferences;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nwInfo = cm.getActiveNetworkInfo();
        return nwInfo != null && nwInfo.isConnected();
    }


    public static String getPoints(Context ctx, String key_name) {

        String points = "";

        if (preferences == null) {
            preferences = new ScratchCardPrefs(ctx);
        }

        if (preferences.prefs.contains(key_name))
            return preferences.prefs.getString(key_name, null);
        else
            return points;
    }

    public static void setPoints(Context context, String Key_Name, String Key_Value) {

        if (preferences == null) {
            preferences = new ScratchCardPrefs(context);
        }
        preferences.editor.putString(Key_Name, Key_Value);
        preferences.editor.commit();
    }

    public static void addPoints(Context context, int points, int minimum_withdraw_pts) {
        if (context != null) {
            String pts_string = PointsHelper.getPoints(context, "user_points");
            if (pts_string.equals(""))
                pts_string = "0";
            if (minimum_withdraw_pts == 1) {
                PointsHelper.setPoints(context, "user_points", pts_string);

                Intent intentService = new Intent(context, PointsService.class);
                intentService.putExtra("points", PointsHelper.getPoints(context, "user_points"));
                context.startService(intentService);
            } else {
                int ppts = (Integer.parseInt(pts_string)) + points;
                PointsHelper.setPoints(context, "user_points", String.valueOf(ppts));

                Intent intentService = new Intent(context, PointsService.class);
                intentService.putExtra("points", PointsHelper.getPoints(context, "user_points"));
                context.startService(intentService);
            }
        }
    }

    public static void showPointsDialog(Context context, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.show_points_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        ImageView view = dialog.findViewById(R.id.points_image);
        TextView title = dialog.findViewById(R.id.title_text_points);
        TextView text = dialog.findViewById(R.id.points);
        AppCompatButton add_btn = dialog.findViewById(R.id.add_btn);

        view.setImageResource(R.drawable.ic_internet);
        title.setText(message);
        text.setVisibility(View.GONE);
        add_btn.setText(context.getResources().getString(R.string.okk));

        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
