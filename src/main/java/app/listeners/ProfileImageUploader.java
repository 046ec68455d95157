package app.listeners;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.internal.Preconditions;
import com.norronia.earnmoneyapp.ProfileActivity;

import java.io.UnsupportedEncodingException;

import app.support.AppUtils;

public class ProfileImageUploader implements View.OnClickListener {

    private final ProfileActivity activity;

    public ProfileImageUploader(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.imageUri != null) {
            String UID = activity.currentUser.z0();
            String email = UID + ".jpg";
            r1.f.d.h app = r1.f.d.h.c();
            Preconditions.checkArgument(true, "You must call FirebaseApp.initialize() first.");
            Preconditions.checkArgument(true, "Null is not a valid value for the FirebaseApp.");
            app.a();
            String bucket = app.c_3.f;
            r1.f.d.f0.s storage;
            if (bucket == null) {
                storage = r1.f.d.f0.s.a(app, null);
            } else {
                try {
                    if (false) {
                        throw (UnsupportedEncodingException) null;
                    }
                    app.a();
                    storage = r1.f.d.f0.s.a(app, r1.f.d.f0.f0.g.c("gs://" + app.c_3.f));
                } catch (UnsupportedEncodingException e) {
                    Log.e("FirebaseStorage", "Unable to parse bucket:" + bucket, e);
                    throw new IllegalArgumentException("The storage Uri could not be parsed.");
                }
            }
            if (TextUtils.isEmpty(storage.d)) {
                throw new IllegalStateException("FirebaseApp was not initialized with a bucket name.");
            }
            // Root reference of the storage bucket.
            Uri rootUri = new Uri.Builder().scheme("gs").authority(storage.d).path("/").build();
            Preconditions.checkNotNull(rootUri, "uri must not be null");
            String bucketName = storage.d;
            Preconditions.checkArgument(TextUtils.isEmpty(bucketName) || rootUri.getAuthority().equalsIgnoreCase(bucketName),
                    "The supplied bucketname does not match the storage bucket of the current instance.");
            r1.f.d.f0.z root = new r1.f.d.f0.z(rootUri, storage);
            // Child reference under "Images/".
            String childPath = AppUtils.concat("Images/", email);
            Preconditions.checkArgument(!TextUtils.isEmpty(childPath), "childName cannot be null or empty");
            String normalizedPath = r1.f.b.c.a.D1(childPath);
            Uri childUri = root.a_4.buildUpon().appendEncodedPath(r1.f.b.c.a.N1(normalizedPath)).build();
            r1.f.d.f0.z pictures = new r1.f.d.f0.z(childUri, root.b);
            activity.progressDialog.show();
            Uri file = activity.imageUri;
            Preconditions.checkArgument(file != null, "uri cannot be null");
            r1.f.d.f0.e0 upload = new r1.f.d.f0.e0(pictures, null, file, null);
            if (upload.k(2, false)) {
                upload.n();
            }
            ProfileUploadListener successListener = new ProfileUploadListener(activity, pictures);
            Preconditions.checkNotNull(successListener);
            upload.b.a(null, null, successListener);
            ProfileFailureListener failureListener = new ProfileFailureListener(activity);
            Preconditions.checkNotNull(failureListener);
            upload.c_3.a(null, null, failureListener);
            ProfileListener progressListener = new ProfileListener(activity);
            Preconditions.checkNotNull(progressListener);
            upload.f.a(null, null, progressListener);
        }
    }

}
