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

    public ThemeDialogBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView textView, ImageView imageView, TextView textView2, Button button, TextView textView3, Button button2, TextView textView4, TextView textView5) {
        this.root = constraintLayout;
        this.negativeButton = button;
        this.positiveButton = button2;
        this.titleText = textView;
        this.messageText = textView3;
    }
}
