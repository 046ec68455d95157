package app.listeners;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.norronia.earnmoneyapp.ProfileActivity;

import java.util.Objects;

public class ProfileUploadListener implements OnSuccessListener {


    public final ProfileActivity activity;
    public final r1.f.d.f0.z storageRef;

    public ProfileUploadListener(ProfileActivity activity, r1.f.d.f0.z storageRef) {
        this.activity = activity;
        this.storageRef = storageRef;
    }

    @Override
    public void onSuccess(Object o) {
        r1.f.d.f0.e0.b taskSnapshot = (r1.f.d.f0.e0.b) o;
        r1.f.d.f0.z reference = this.storageRef;
        Objects.requireNonNull(reference);
        // requests the download URL of the uploaded file on the storage executor
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        r1.f.d.f0.u downloadUrlTask = new r1.f.d.f0.u(reference, source);
        r1.f.d.f0.c0.c.execute(downloadUrlTask);
        source.getTask().addOnSuccessListener(new ProfilePhotoUploadListener(this));


    }
}
