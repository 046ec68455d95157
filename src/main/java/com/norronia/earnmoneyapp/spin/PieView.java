/*
 * Draws a prize wheel as equal pie slices, one per LabeledCount, using its count as the colour and
 * its label as the text, with a scaled center image on top. rotateTo runs a decelerating view
 * rotation. When it ends, the rotate listener is cast to WheelView and its selection listener to
 * SpinResultListener, and the win is applied through that listener's LuckySpinFragment: the button
 * is re-enabled, coins and spins are written to Firebase and a history entry is pushed. onMeasure
 * must run before onDraw because it sets padding, diameter and radius.
 */
package com.norronia.earnmoneyapp.spin;

import app.util.AppUtils;
import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.norronia.earnmoneyapp.R;

import java.util.HashMap;
import java.util.List;

import app.model.LabeledCount;
import app.redeem.CoinsAddedListener;
import app.redeem.LuckySpinFragment;
import app.earn.money.redeem.SpinResultListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class PieView extends View {
    public int padding;
    public int diameter;
    public int radius;
    public Paint arcPaint;
    public Paint backgroundPaint;
    public Paint textPaint;
    public List<LabeledCount> data;
    public Drawable centerImage;
    /**
     * -1 means no background circle is drawn; any other colour fills a circle behind the slices.
     */
    public int pieBackgroundColor = -1;
    /**
     * Used as an ARGB int, so the default -1 draws opaque white text.
     */
    public int pieTextColor = -1;
    /**
     * One-based: the end-of-spin handler reads spinItems at targetIndex - 1.
     */
    public int targetIndex;
    public RectF bounds = new RectF();
    /**
     * Extra whole turns before settling; it also lengthens the animation.
     */
    public int fullTurns = 4;
    /**
     * True from animation start to end; rotateTo ignores calls while it is set.
     */
    public boolean animating = false;
    public PieRotateListener rotateListener;

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<LabeledCount> data) {
        this.data = data;
        invalidate();
    }

    public void setPieBackgroundColor(int pieBackgroundColor) {
        this.pieBackgroundColor = pieBackgroundColor;
        invalidate();
    }

    public void setPieCenterImage(Drawable drawable) {
        this.centerImage = drawable;
        invalidate();
    }

    public void setPieRotateListener(PieRotateListener rotateListener) {
        this.rotateListener=rotateListener;
    }

    public void setPieTextColor(int pieTextColor) {
        this.pieTextColor=pieTextColor;
        invalidate();
    }


    /**
     * The returned angle is where zero-based slice index-1 ends, with the slice width found by
     * integer division. An index of 0 is treated as 1. With 8 slices and index 3 the width is 45
     * and the result is 135.
     */
    private float getAngleOfTargetIndex() {
        int index = targetIndex == 0 ? 1 : targetIndex;
        return (360/data.size())*index;
    }

    /**
     * Resetting rotation to 0 makes the target an absolute angle. The offset brings the middle of
     * zero-based slice targetIndex-1 to 270 degrees, the top, since canvas angles run clockwise
     * from 3 o'clock. Example with 8 slices, index 3 and 4 turns: 1440 + 135 + 22 = 1597, and
     * slice 2's middle 112.5 lands at 1709.5, which is 269.5 after four turns.
     */
    public void rotateTo(int index){
        if (animating){
            return;
        }
        targetIndex=index;
        setRotation(0);
        float fullSpinsInDegree=fullTurns*360;

        final float rotateToTarget = 270 - getAngleOfTargetIndex();

        final float rotationToAdd=fullSpinsInDegree+rotateToTarget+(((360/data.size())/2));

        // The duration is 900 + 500 * 4 = 2900 ms by default, and the interpolator slows the wheel
        // into place.
        animate().setInterpolator(new DecelerateInterpolator())
                .setDuration(900+500*fullTurns)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The flag is raised when the animator starts, not when rotateTo is
                        // called.
                        animating=true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        PieView view = PieView.this;
                        view.animating=false;
                        PieRotateListener listener = view.rotateListener;
                        // With no listener registered, the wheel just stops and nothing is
                        // credited.
                        if (listener !=null){
                            int selectedIndex = view.targetIndex;
                            // These casts require a WheelView listener whose selection listener is
                            // a SpinResultListener; any other type throws ClassCastException.
                            WheelView.SelectionListener selectionListener = ((WheelView) listener).selectionListener;
                            if (selectionListener != null) {
                                // Credit the won coins, use up one spin and record the win in the coin history
                                SpinResultListener resultListener = (SpinResultListener) selectionListener;
                                resultListener.fragment.playButton.setEnabled(true);
                                resultListener.fragment.playButton.setAlpha(1.0F);
                                if (resultListener.fragment.interstitialAd.isAdLoaded()) {
                                    resultListener.fragment.interstitialAd.show();
                                }
                                // The label doubles as the prize amount; Integer.parseInt throws
                                // NumberFormatException if it is not a whole number.
                                String prize = resultListener.fragment.spinItems.get(selectedIndex - 1).label;
                                LuckySpinFragment spinFragment = resultListener.fragment;
                                int prizeCoins = Integer.parseInt(prize);
                                // The total comes from the on-screen coin text, not the database.
                                // With "120" shown and a label of "50", coins becomes 170 and
                                // spins becomes spinsLeft - 1.
                                int coins = Integer.parseInt(spinFragment.coinsText.getText().toString()) + prizeCoins;
                                int spins = spinFragment.spinsLeft - 1;
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("coins", coins);
                                map.put("spins", spins);
                                // updateChildren writes only these two keys under the user's node;
                                // CoinsAddedListener receives the completion.
                                spinFragment.usersRef.child(spinFragment.user.getUid()).updateChildren(map)
                                        .addOnCompleteListener(new CoinsAddedListener(spinFragment));
                                // The history write goes under History Coins/<uid> and is issued
                                // alongside the coin update without waiting for it.
                                DatabaseReference historyReference = FirebaseDatabase.getInstance().getReference().child("History Coins").child(resultListener.fragment.user.getUid());
                                HashMap<String, Object> historyEntry = new HashMap<>();
                                String historyText = resultListener.fragment.getString(R.string.Complete_Mission) + " "
                                        + resultListener.fragment.getString(R.string.Lucky_Spin) + " " + prize + " "
                                        + resultListener.fragment.getString(R.string.coins);
                                // push() creates a new child key; the same key names the stored
                                // child and is passed to AppUtils.putUidAndId with the "uid" and
                                // "id" key names.
                                String historyId = historyReference.push().getKey();
                                String spinText = resultListener.fragment.getString(R.string.Lucky_Spin) + " " + prize
                                        + " " + resultListener.fragment.getString(R.string.coins);
                                // The entry reuses field names shared with other history records:
                                // "phone" holds the spin text, "name" a single space, and the
                                // game-ID key the prize.
                                historyEntry.put("type", "History Coins");
                                historyEntry.put("amount", historyText);
                                historyEntry.put("phone", spinText);
                                historyEntry.put("name", " ");
                                historyEntry.put("ID PUBG MOBILE", prize);
                                AppUtils.putUidAndId(resultListener.fragment.user, historyEntry, "uid", "id", historyId);
                                historyEntry.put("status", resultListener.fragment.getString(R.string.Successfully_Completed));
                                historyEntry.put("image", "https://l.top4top.io/p_2202s6n161.png");
                                historyReference.child(historyId).setValue(historyEntry);
                            }
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .rotation(rotationToAdd)
                .start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setData supplies slices.
        if (data==null){
            return;
        }
        if (pieBackgroundColor != -1) {
            backgroundPaint = new Paint();
            backgroundPaint.setColor(pieBackgroundColor);
            // Centered at (radius, radius), which is the middle because onMeasure makes the view
            // square.
            canvas.drawCircle(radius, radius, radius, backgroundPaint);
        }
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        //Draw text
        textPaint = new Paint();
        textPaint.setColor(pieTextColor);
        // 14sp converted to pixels for the display density.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        // Slices are inset by padding on every side; with a 400 px side and padding 10, the bounds
        // span 10 to 390.
        bounds = new RectF(padding, padding, padding + diameter, padding + diameter);

        float angle = 0;
        // Integer division: with 8 slices each spans 45 degrees, starting at 0 (3 o'clock) and
        // running clockwise.
        float angleStep = 360 / data.size();
        for (int i = 0; i < data.size(); i++) {
            //Draw arc
            arcPaint.setColor(data.get(i).count);
            canvas.drawArc(bounds, angle, angleStep, true, arcPaint);
            //Draw text
            String label = data.get(i).label;
            Path path = new Path();
            path.addArc(bounds, angle, angleStep);
            float textWidth = textPaint.measureText(label);
            // Half the slice's arc length, so subtracting half the text width centers the label
            // along the arc; a diameter of 380 with 8 slices gives about 74.6 px.
            double horizontalOffset = diameter * Math.PI / data.size() / 2.0;
            // An eighth of the diameter (47 px for 380); a positive offset on a clockwise arc
            // pushes the text toward the center.
            int verticalOffset = diameter / 2 / 4;
            canvas.drawTextOnPath(label, path, (int) (horizontalOffset - textWidth / 2), verticalOffset, textPaint);
            angle += angleStep;
        }
        // centerImage is dereferenced without a null check, so it must be set before data is.
        Bitmap centerBitmap;
        // A BitmapDrawable's own bitmap is used directly. Any other drawable is painted onto a new
        // bitmap of its intrinsic size, or 1x1 when it reports none.
        if (centerImage instanceof BitmapDrawable && ((BitmapDrawable)centerImage).getBitmap() != null) {
            centerBitmap = ((BitmapDrawable)centerImage).getBitmap();
        } else {
            if(centerImage.getIntrinsicWidth() <= 0 || centerImage.getIntrinsicHeight() <= 0) {
                centerBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            } else {
                centerBitmap = Bitmap.createBitmap(centerImage.getIntrinsicWidth(), centerImage.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas bitmapCanvas = new Canvas(centerBitmap);
            centerImage.setBounds(0, 0, bitmapCanvas.getWidth(), bitmapCanvas.getHeight());
            centerImage.draw(bitmapCanvas);
        }
        // The image is always 90x90 pixels regardless of view size, and it is centered using the
        // measured size.
        centerBitmap = Bitmap.createScaledBitmap(centerBitmap, 90, 90, false);
        int left = this.getMeasuredWidth()/2 - centerBitmap.getWidth()/2;
        int upper = this.getMeasuredHeight()/2 - centerBitmap.getHeight()/2;
        canvas.drawBitmap(centerBitmap, left, upper, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square of the smaller measured side.
        final int minSize = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // Left padding stands in for all sides, and 0 becomes 10 px.
        padding = (getPaddingLeft() == 0) ? 10 : getPaddingLeft();
        diameter = minSize - padding * 2;
        // Half the full side rather than half the diameter, so the background circle reaches the
        // edges while the slices stay inset.
        radius = minSize / 2;
        setMeasuredDimension(minSize, minSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves every touch unconsumed, so the wheel turns only through rotateTo.
        return false;
    }

    public void setRound(int fullTurns) {

    }

    /**
     * Declares no methods; the end-of-spin code casts the registered instance to WheelView.
     */
    public interface PieRotateListener{

    }
}
