package app.listeners;

import com.norronia.earnmoneyapp.ProfileActivity;

public class ProfileListener implements r1.f.d.f0.w<r1.f.d.f0.e0.b> {
    public final ProfileActivity activity;

    public ProfileListener(ProfileActivity activity) {
        this.activity = activity;
    }
}
