/*
 * A started, unbound service: each start sends the intent's points extra through
 * StatusRequestSender, and START_NOT_STICKY means the system does not recreate it with a null
 * intent after killing it. onBind returns null, so binding is refused.
 */
package app.listeners;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Reports the user's points (extra "points") to the points server, then stops. */
public class PointsService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new StatusRequestSender(this).send(intent.getStringExtra("points"));
        return START_NOT_STICKY;
    }
}
