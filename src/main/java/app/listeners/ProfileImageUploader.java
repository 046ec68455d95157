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
            String UID = activity.currentUser.getUid();
            String email = UID + ".jpg";
            FirebaseStorage storage = FirebaseStorage.getInstance();
            Preconditions.checkArgument(true, "You must call FirebaseApp.initialize() first.");
            Preconditions.checkArgument(true, "Null is not a valid value for the FirebaseApp.");
            // Root reference of the storage bucket.
            StorageReference root = storage.getReference();
            // Child reference under "Images/".
            String childPath = AppUtils.concat("Images/", email);
            Preconditions.checkArgument(!TextUtils.isEmpty(childPath), "childName cannot be null or empty");
            StorageReference pictures = root.child(childPath);
            activity.progressDialog.show();
            Uri file = activity.imageUri;
            Preconditions.checkArgument(file != null, "uri cannot be null");
            UploadTask upload = pictures.putFile(file);
            ProfileUploadListener successListener = new ProfileUploadListener(activity, pictures);
            Preconditions.checkNotNull(successListener);
            upload.addOnSuccessListener(successListener);
            ProfileFailureListener failureListener = new ProfileFailureListener(activity);
            Preconditions.checkNotNull(failureListener);
            upload.addOnFailureListener(failureListener);
            ProfileListener progressListener = new ProfileListener(activity);
            Preconditions.checkNotNull(progressListener);
            upload.addOnProgressListener(progressListener);
        }
    }

}
