/*
 * Stand-in for q.i.b.p_2 (q.i.b.p of the shrunk build), the served androidx.core.app.NotificationManagerCompat.
 * Only the members the app calls under that name; each hands on to the real manager.
 */
package q.i.b;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class p_2 {

    private final NotificationManagerCompat manager;

    /** NotificationManagerCompat.from(context). */
    public p_2(Context context) {
        manager = NotificationManagerCompat.from(context);
    }

    /** notify(id, notification). */
    public void a(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
