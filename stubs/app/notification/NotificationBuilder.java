/*
 * Stand-in: androidx NotificationCompat.Builder (served) under the name and member names
 * that some redeem listeners use; the same builder as q.i.b.l.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import q.i.b.l;

public class NotificationBuilder extends l {

    /** mNotification. */
    public final Notification notification = s;
    /** mContentIntent. */
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    /** setContentText. */
    public NotificationBuilder setMessage(CharSequence text) {
        d(text);
        return this;
    }

    @Override
    public Notification build() {
        if (contentIntent != null) {
            g = contentIntent;
        }
        return super.build();
    }
}
