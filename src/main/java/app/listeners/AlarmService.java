/*
 * Plays the raw alarm sound on a loop while the service is started: onCreate builds the player
 * once, each start command starts it looping, and onDestroy stops and releases it.
 */
package app.listeners;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.norronia.earnmoneyapp.R;

public class AlarmService extends Service {
    public MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (player == null) {
            player = MediaPlayer.create(this, R.raw.alarm);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (player.isPlaying()) {
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        player.start();
        player.setLooping(true);
        return START_NOT_STICKY;
    }
}
