/* Stand-in: androidx NotificationManagerCompat (served) under another name; see app.notification.NotificationPoster. */
package notification;

import android.content.Context;

public class NotificationPoster extends app.notification.NotificationPoster {

    public NotificationPoster(Context context) {
        super(context);
    }
}
