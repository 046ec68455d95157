/*
 * Second step of the profile photo upload. When the file upload succeeds, it asks storage for the
 * uploaded file's download URL and passes that URL to ProfilePhotoUploadListener. The request is
 * bridged through a TaskCompletionSource, so the next listener runs only when the URL lookup
 * succeeds.
 */
package app.listeners;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.norronia.earnmoneyapp.ProfileActivity;

import java.util.Objects;

public class ProfileUploadListener implements OnSuccessListener {


    public final ProfileActivity activity;
    public final StorageReference storageRef;

    public ProfileUploadListener(ProfileActivity activity, StorageReference storageRef) {
        this.activity = activity;
        this.storageRef = storageRef;
    }

    @Override
    public void onSuccess(Object result) {
        // The raw result is cast to UploadTask.TaskSnapshot, but it is not read further.
        UploadTask.TaskSnapshot taskSnapshot = (UploadTask.TaskSnapshot) result;
        StorageReference reference = this.storageRef;
        Objects.requireNonNull(reference);
        // requests the download URL of the uploaded file
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        // setResult completes the source task with the URL, which triggers the listener added on
        // the next line.
        reference.getDownloadUrl().addOnSuccessListener(source::setResult);
        source.getTask().addOnSuccessListener(new ProfilePhotoUploadListener(this));


    }
}
