/*
 * Loads the user's profile picture into a given CircleImageView each time the database reports the
 * user's data. It reads the "image" URL from the snapshot and hands it to Glide, bound to the
 * LuckySpinActivity. The profile drawable is shown until the load finishes. A cancelled read only
 * shows a toast, and the view keeps whatever it last displayed.
 */
package app.listeners;

import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.norronia.earnmoneyapp.LuckySpinActivity;
import com.norronia.earnmoneyapp.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public class LuckySpinImageListener implements ValueEventListener {


    public final CircleImageView profileImage;
    public final LuckySpinActivity activity;

    public LuckySpinImageListener(LuckySpinActivity activity, CircleImageView profileImage) {
        this.activity = activity;
        this.profileImage = profileImage;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(activity, new StringBuilder("Error").append(error.getMessage()).toString(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {

        // Expects an "image" child. Its string form is passed to Glide as the URL.
        String imageUrl = snapshot.child("image").getValue().toString();

        // Fails fast with this message if the activity reference is null, before Glide is asked to
        // bind a load to it.
        Objects.requireNonNull(activity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // loads the image URL into the view, with the default profile drawable
        Glide.with(activity).load(imageUrl).placeholder(R.drawable.profile).into(profileImage);
    }
}
