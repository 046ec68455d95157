/*
 * Shows the about screen. Once the view exists, it finds the logo and version views, sets the
 * version label and attaches entrance animations to both.
 */
package app.redeem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norronia.earnmoneyapp.R;

public class AboutFragment extends Fragment {
    public Animation bottomAnimation;
    public ImageView logoImage;
    public Animation topAnimation;
    public TextView versionText;

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_about, viewGroup, false);
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The views are looked up in onViewCreated from the hierarchy that onCreateView inflated,
        // so they exist by the time they are used.
        this.versionText = view.findViewById(R.id.version);
        this.logoImage = view.findViewById(R.id.iv);
        this.versionText.setText("Version 3.3.1");
        // setAnimation only attaches each animation, the top one to the logo and the bottom one to
        // the version text; they play when the views are drawn.
        this.topAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.top);
        this.bottomAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom);
        this.logoImage.setAnimation(this.topAnimation);
        this.versionText.setAnimation(this.bottomAnimation);
    }
}
