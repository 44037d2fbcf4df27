package com.melrotec.persona.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose content shows inside a circle around its centre: show() grows the circle until
 * the content is uncovered, hide(ms) shrinks it to nothing.
 */
public class RevealLayout extends FrameLayout {

    private final Path clipPath = new Path();
    /** Radius of the visible circle; below 0 the content is drawn unclipped. */
    private float radius = -1;

    public RevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentShown(boolean shown) {
        radius = shown ? -1 : 0;
        invalidate();
    }

    public void show() {
        reveal(0, fullRadius(), 600);
    }

    public void hide(int duration) {
        reveal(fullRadius(), 0, duration);
    }

    private float fullRadius() {
        return (float) Math.hypot(getWidth() / 2f, getHeight() / 2f);
    }

    private void reveal(float from, float to, int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radius = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (radius < 0) {
            super.dispatchDraw(canvas);
            return;
        }
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
