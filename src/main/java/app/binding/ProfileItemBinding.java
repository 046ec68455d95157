/*
 * Gives a profile row's title, subtitle, count text and round avatar as final fields for an
 * adapter to fill.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileItemBinding {
    public final CircleImageView avatarImage;
    public final TextView countText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The root and content layouts are accepted but not stored, so only the four child views can
     * be reached.
     */
    public ProfileItemBinding(ConstraintLayout root, TextView titleText, TextView subtitleText, TextView countText, CircleImageView avatarImage, ConstraintLayout content) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.avatarImage = avatarImage;
    }
}
