package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.appcompat.app.AlertController;

import com.norronia.earnmoneyapp.LoginActivity;
import com.norronia.earnmoneyapp.MainActivity;
import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.SplashActivity;

public class VersionCheckListener implements r1.f.d.s.q_2 {

    public final SplashActivity activity;

    public VersionCheckListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(r1.f.d.s.b snapshot) {
        if (!((String) snapshot.d()).equals(activity.versionName)) {
            q.b.c.h.a builder = new q.b.c.h.a(activity);
            String title = activity.getString(R.string.New_Version);
            builder.a.d = title;
            String message = activity.getString(R.string.Last_Version);
            builder.a.f = message;
            String updateText = activity.getString(R.string.UPDATE);
            DialogInterface.OnClickListener updateListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    r1.f.d.s.m urlReference = r1.f.d.s.i.b().d("Version").l("appUrl");
                    r1.f.d.s.q_2 urlListener = new r1.f.d.s.q_2() {
                        @Override
                        public void b(r1.f.d.s.b snapshot) {
                            activity.lastVersion = snapshot.d().toString();
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(activity.lastVersion)));
                            activity.finish();
                        }
                        @Override
                        public void a(r1.f.d.s.c error) {
                        }
                    };
                    urlReference.a(new r1.f.d.s.u.r0(urlReference.a_4, urlListener, urlReference.f()));
                }
            };
            AlertController.b updateParams = builder.a;
            updateParams.g = updateText;
            updateParams.h = updateListener;
            String exitText = activity.getString(R.string.EXIT);
            DialogInterface.OnClickListener exitListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.finish();
                }
            };
            AlertController.b exitParams = builder.a;
            exitParams.i = exitText;
            exitParams.j = exitListener;
            Dialog dialog = builder.a();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else
            new Handler()
                    .postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (activity.user != null)
                                activity
                                        .startActivity(new Intent(activity, MainActivity.class));
                            else
                                activity.startActivity(new Intent(activity,
                                        LoginActivity.class));
                            activity.finish();
                        }
                    }, 1500L);
    }

    @Override
    public void a(r1.f.d.s.c error) {

    }


}
