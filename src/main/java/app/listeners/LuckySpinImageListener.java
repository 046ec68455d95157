package app.listeners;

import android.widget.Toast;

import com.norronia.earnmoneyapp.LuckySpinActivity;
import com.norronia.earnmoneyapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public class LuckySpinImageListener implements r1.f.d.s.q_2 {


    public final CircleImageView profileImage;
    public final LuckySpinActivity activity;

    public LuckySpinImageListener(LuckySpinActivity activity, CircleImageView profileImage) {
        this.activity = activity;
        this.profileImage = profileImage;
    }

    @Override
    public void a(r1.f.d.s.c error) {
        Toast.makeText(activity, r1.b.b.a.a.H("Error").append(error.b).toString(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void b(r1.f.d.s.b snapshot) {

        String imageUrl = snapshot.a("image").d().toString();

        Objects.requireNonNull(activity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // loads the image URL into the view, with the default profile drawable
        ((r1.d.a.h) r1.d.a.b.b(activity).f.c(activity).j(imageUrl).i(R.drawable.profile)).A(profileImage);
    }
}
