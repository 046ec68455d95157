/*
 * Success callback that takes the Uri result, stores its string form in the profile activity's
 * imagePath, and writes it to the current user's "image" field. Completion of that write is handed
 * to ProfileCloseListener.
 */
package app.listeners;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.norronia.earnmoneyapp.ProfileActivity;

import java.util.HashMap;

public class ProfilePhotoUploadListener implements OnSuccessListener {

    public final ProfileUploadListener uploadListener;

    public ProfilePhotoUploadListener(ProfileUploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast assumes the task result is a Uri; any other result type throws a
        // ClassCastException here.
        Uri uri = (Uri) result;
        uploadListener.activity.imagePath = uri.toString();
        ProfileActivity activity = uploadListener.activity;
        HashMap<String, Object> map = new HashMap<>();
        map.put("image", activity.imagePath);
        activity.usersReference.child(activity.currentUser.getUid()).updateChildren(map).addOnCompleteListener(new ProfileCloseListener(activity));
    }
}
