// Stand-in for the PushDownAnim library (not served): a view shrinks while pressed and springs back on release.
package com.thekhaeng.pushdownanim;

import android.view.MotionEvent;
import android.view.View;

public final class PushDownAnim implements View.OnTouchListener {
    public static final int MODE_SCALE = 0;

    private float scale = 0.97F;
    private long durationPush = 50L;
    private long durationRelease = 125L;

    private PushDownAnim() {
    }

    public static PushDownAnim setPushDownAnimTo(View... views) {
        PushDownAnim anim = new PushDownAnim();
        for (View view : views) {
            view.setOnTouchListener(anim);
        }
        return anim;
    }

    /** Pressed size as a share of the normal size (MODE_SCALE is the only mode callers use). */
    public PushDownAnim setScale(int mode, float scale) {
        // The mode is ignored; the real library also has MODE_STATIC_DP, which reads scale as a
        // shrink in dp.
        this.scale = scale;
        return this;
    }

    public PushDownAnim setDurationPush(long duration) {
        this.durationPush = duration;
        return this;
    }

    public PushDownAnim setDurationRelease(long duration) {
        this.durationRelease = duration;
        return this;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            view.animate().scaleX(scale).scaleY(scale).setDuration(durationPush).start();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.animate().scaleX(1F).scaleY(1F).setDuration(durationRelease).start();
        }
        return false;
    }
}
