package app.listeners;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.norronia.earnmoneyapp.ProfileActivity;

import java.util.HashMap;

public class ProfilePhotoUploadListener implements OnSuccessListener {

    public final ProfileUploadListener holder;

    public ProfilePhotoUploadListener(ProfileUploadListener onSuccessCaller) {
        this.holder = onSuccessCaller;
    }

    @Override
    public void onSuccess(Object o) {
        Uri uri = (Uri) o;
        holder.activity.imagePath = uri.toString();
        ProfileActivity activity = holder.activity;
        HashMap<String, Object> map = new HashMap<>();
        map.put("image", activity.imagePath);
        activity.usersReference.child(activity.currentUser.getUid()).updateChildren(map).addOnCompleteListener(new ProfileCloseListener(activity));
    }
}
