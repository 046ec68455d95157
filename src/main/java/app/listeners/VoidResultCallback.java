package app.listeners;

import com.google.android.play.core.tasks.OnSuccessListener;
import com.norronia.earnmoneyapp.MainActivity;

/**
 * Success listener that ignores the result
 */
public class VoidResultCallback implements OnSuccessListener<Void> {

    /**
     * Class Constructor
     */
    public VoidResultCallback(final MainActivity.ResultHandler resultHandler) {

    }

    /**
     * Nothing to do on success
     *
     * @param voidValue The result
     */
    @Override
    public void onSuccess(final Void voidValue) {
    }
}
