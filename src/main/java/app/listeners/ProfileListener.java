/*
 * Shows Firebase Storage upload progress in ProfileActivity's progress dialog as a whole-number
 * percentage, rewritten on every progress event.
 */
package app.listeners;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;
import com.norronia.earnmoneyapp.ProfileActivity;

public class ProfileListener implements OnProgressListener<UploadTask.TaskSnapshot> {
    public final ProfileActivity activity;

    public ProfileListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(UploadTask.TaskSnapshot snapshot) {
        // Example: 512 of 2048 bytes gives 100.0*512/2048 = 25.0, shown as "Uploaded 25%"; the int
        // cast truncates, so 99.9 shows as 99.
        activity.progressDialog.setMessage("Uploaded " + (int) (100.0 * snapshot.getBytesTransferred() / snapshot.getTotalByteCount()) + "%");
    }
}
