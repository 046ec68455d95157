/* Stand-in: androidx NotificationCompat.Builder (served) under another name; see app.notification.NotificationBuilder. */
package notification;

import android.content.Context;

public class NotificationBuilder extends app.notification.NotificationBuilder {

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }
}
