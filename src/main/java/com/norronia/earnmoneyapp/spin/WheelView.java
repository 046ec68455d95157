/*
 * Assembles the spin wheel in code rather than from a layout: a PieView filling the frame, with a
 * pointer image at the top centre. setData and setRound pass straight to the pie, and this view
 * registers as the pie's rotate listener. setLuckyRoundItemSelectedListener only stores the
 * screen's listener in selectionListener; neither listener interface declares methods here.
 */
package com.norronia.earnmoneyapp.spin;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.norronia.earnmoneyapp.R;

import java.util.List;

import app.model.LabeledCount;

/**
 * The lucky-spin wheel: a PieView of labelled slices turning under a fixed pointer at the top.
 * When the wheel stops, PieView hands the stop to this view's selection listener.
 */
public class WheelView extends FrameLayout implements PieView.PieRotateListener {

    /** Told, through PieView, where the wheel stopped. */
    public interface SelectionListener {
    }

    /** The listener a screen registers for the wheel's stops. */
    public interface Listener extends SelectionListener {
    }

    public final PieView wheel;
    public SelectionListener selectionListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built with null attributes, so attributes written on this view in a layout never reach
        // the pie.
        wheel = new PieView(context, null);
        wheel.setPieCenterImage(ContextCompat.getDrawable(context, R.drawable.spin_center));
        wheel.setPieTextColor(Color.BLACK);
        wheel.setPieRotateListener(this);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        ImageView pointer = new ImageView(context);
        pointer.setImageResource(R.drawable.spin_pointer);
        // Added after the pie, so the pointer draws above it in the same top-centre spot.
        addView(pointer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setData(List<LabeledCount> data) {
        wheel.setData(data);
    }

    public void setRound(int round) {
        wheel.setRound(round);
    }

    public void setLuckyRoundItemSelectedListener(Listener listener) {
        selectionListener = listener;
    }
}
