/*
 * Bundles the theme dialog's root, title and message texts, and its positive and negative buttons.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ThemeDialogBinding {
    public final Button negativeButton;
    public final Button positiveButton;
    public final ConstraintLayout root;
    public final TextView messageText;
    public final TextView titleText;

    /**
     * Of the ten views passed in, only five are kept; the linear layout, image view and the other
     * three text views are dropped.
     */
    public ThemeDialogBinding(ConstraintLayout root, LinearLayout linearLayout, TextView titleText, ImageView imageView, TextView textView2, Button negativeButton, TextView messageText, Button positiveButton, TextView textView4, TextView textView5) {
        this.root = root;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
