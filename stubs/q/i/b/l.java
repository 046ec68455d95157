/*
 * Stand-in for q.i.b.l, the shrunk build's name of the served androidx.core.app.NotificationCompat.Builder.
 * Only the members the app calls under that name; each hands on to the real builder.
 */
package q.i.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

public class l extends NotificationCompat.Builder {

    /**
     * mNotification (package-private in androidx core): the callers set its icon and vibrate pattern,
     * which build() hands on to the builder.
     */
    public final Notification s = new Notification();
    /** mContentIntent. */
    public PendingIntent g;

    public l(Context context, String channelId) {
        super(context, channelId);
    }

    /** setContentText. */
    public l d(CharSequence text) {
        setContentText(text);
        return this;
    }

    /** setContentTitle. */
    public l e(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    /** setSound. */
    public l g(Uri sound) {
        setSound(sound);
        return this;
    }

    /** setAutoCancel. */
    public l c(boolean autoCancel) {
        setAutoCancel(autoCancel);
        return this;
    }

    /** build. */
    public Notification a() {
        return build();
    }

    @Override
    public Notification build() {
        if (s.icon != 0) {
            setSmallIcon(s.icon);
        }
        if (s.vibrate != null) {
            setVibrate(s.vibrate);
        }
        if (g != null) {
            setContentIntent(g);
        }
        return super.build();
    }
}
