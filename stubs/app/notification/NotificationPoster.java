/*
 * Stand-in: androidx NotificationManagerCompat (served) under the name and member names
 * that some redeem listeners use; the same manager as q.i.b.p_2.
 */
package app.notification;

import android.app.Notification;
import android.content.Context;

import q.i.b.p_2;

public class NotificationPoster extends p_2 {

    public NotificationPoster(Context context) {
        super(context);
    }

    /** notify(id, notification). */
    public void post(int id, Notification notification) {
        a(id, notification);
    }
}
