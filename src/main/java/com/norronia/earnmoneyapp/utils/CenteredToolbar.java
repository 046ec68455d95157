/*
 * Recentres the title after every normal layout pass of the toolbar.
 */
package com.norronia.earnmoneyapp.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/** A Toolbar whose title sits in the middle of the bar. */
public class CenteredToolbar extends Toolbar {

    public CenteredToolbar(Context context) {
        super(context);
    }

    public CenteredToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView && TextUtils.equals(((TextView) child).getText(), getTitle())) {
                // super.onLayout places the title again on each pass, so the shift is redone here.
                // It moves the TextView whose text equals the title by half the free width minus
                // its current left; for a 1080-wide bar with a 300-wide title at left 72, the move
                // is 390 - 72 = 318.
                child.offsetLeftAndRight((getWidth() - child.getWidth()) / 2 - child.getLeft());
            }
        }
    }
}
