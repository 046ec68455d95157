package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileItemBinding {
    public final CircleImageView avatarImage;
    public final TextView countText;
    public final TextView subtitleText;
    public final TextView titleText;

    public ProfileItemBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, CircleImageView circleImageView, ConstraintLayout constraintLayout2) {
        this.titleText = textView;
        this.subtitleText = textView2;
        this.countText = textView3;
        this.avatarImage = circleImageView;
    }
}
