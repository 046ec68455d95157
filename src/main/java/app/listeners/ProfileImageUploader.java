/*
 * Uploads the image chosen in ProfileActivity to Firebase Storage at "Images/<uid>.jpg" when its
 * button is clicked, showing the activity's progress dialog first. Separate listener objects
 * handle the upload task's success, failure and progress events. Each listener gets the activity,
 * and the success listener also gets the storage reference. If no image has been chosen, the click
 * does nothing.
 */
package app.listeners;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.norronia.earnmoneyapp.ProfileActivity;

import app.support.AppUtils;

public class ProfileImageUploader implements View.OnClickListener {

    private final ProfileActivity activity;

    public ProfileImageUploader(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.imageUri != null) {
            String uid = activity.currentUser.getUid();
            // Each user has one fixed file name, so a later upload replaces the earlier file at
            // the same path.
            String fileName = uid + ".jpg";
            FirebaseStorage storage = FirebaseStorage.getInstance();
            // Root reference of the storage bucket.
            StorageReference root = storage.getReference();
            // Child reference under "Images/".
            String childPath = AppUtils.concat("Images/", fileName);
            // checkArgument throws IllegalArgumentException when its condition is false, which
            // happens before the dialog is shown or any upload starts.
            Preconditions.checkArgument(!TextUtils.isEmpty(childPath), "childName cannot be null or empty");
            StorageReference imageReference = root.child(childPath);
            activity.progressDialog.show();
            Uri file = activity.imageUri;
            Preconditions.checkArgument(file != null, "uri cannot be null");
            UploadTask upload = imageReference.putFile(file);
            ProfileUploadListener successListener = new ProfileUploadListener(activity, imageReference);
            upload.addOnSuccessListener(successListener);
            ProfileFailureListener failureListener = new ProfileFailureListener(activity);
            upload.addOnFailureListener(failureListener);
            ProfileListener progressListener = new ProfileListener(activity);
            upload.addOnProgressListener(progressListener);
        }
    }

}
