package app.redeem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norronia.earnmoneyapp.R;
import com.norronia.earnmoneyapp.model.ProfileModel;

import java.util.ArrayList;
import java.util.Collections;

import app.listeners.LeaderboardAdapter;
import app.binding.ListLayoutBinding;
import r1.f.d.s.b$a$a;

public class LeaderboardFragment extends Fragment {

    public ListLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_leaderboards, container, false);
        FrameLayout frameLayout = (FrameLayout) root;
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            String resourceName = root.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new ListLayoutBinding((FrameLayout) root, frameLayout, recyclerView);

        r1.f.d.s.i database = r1.f.d.s.i.b();

        final ArrayList<ProfileModel> usersList = new ArrayList<>();
        final LeaderboardAdapter adapter = new LeaderboardAdapter(getContext(), usersList);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // users ordered by their coins
        r1.f.d.s.m reference = database.d("Users")
                .g("coins");

        r1.f.d.s.q_2 listener = new r1.f.d.s.q_2() {
            @Override
            public void b(r1.f.d.s.b documentSnapshot) {

                r1.f.d.s.b$a children = (r1.f.d.s.b$a) documentSnapshot.c();
                b$a$a iterator = new b$a$a(children);
                while (iterator.hasNext()) {
                    ProfileModel userModel = r1.f.d.s.u.y0.o.a.b(((r1.f.d.s.b) iterator.next()).a_4.a.getValue(),
                            ProfileModel.class);
                    usersList.add(userModel);
                }

                adapter.a_4.b();
                Collections.reverse(usersList);
            }

            @Override
            public void a(r1.f.d.s.c firebaseError) {
            }
        };
        reference.a(new r1.f.d.s.u.r0(reference.a_4, listener, reference.f()));

        return binding.rootView;
    }
}
