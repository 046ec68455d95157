/* Stand-in: androidx NotificationManagerCompat (served) under another name; see app.notification.NotificationPoster. */
package support.core.notification;

import android.app.Notification;
import android.content.Context;

public class NotificationPoster extends app.notification.NotificationPoster {

    public NotificationPoster(Context context) {
        super(context);
    }

    /** notify(id, notification). */
    public void postNotification(int id, Notification notification) {
        post(id, notification);
    }
}
