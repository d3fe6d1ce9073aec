/*
 * Draws alternating yellow and red sectors turned by the current angle, with each name centred in
 * its sector and a fixed pointer and hub on top. startRotate animates the angle up to a target
 * that puts the chosen sector's middle at the top. It repaints on every frame and calls the
 * listener when the animation ends.
 */
package com.zalvanor.view.luckpan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Lucky wheel: one sector per prize name, clockwise from the pointer at the top, and "抽奖" in the
 * middle (a click on the view is the caller's start). startRotate(index) spins a few turns and
 * stops with that prize under the pointer, then tells the RotateListener.
 */
public class WheelSurfView extends View {
    private static final int[] COLORS = {0xffffd54f, 0xffe53935};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> prizes = new ArrayList<>();
    /**
     * Clockwise rotation in degrees; it is never wrapped back into 0–360, and each spin continues
     * from where the last one stopped.
     */
    private float angle;
    private RotateListener rotateListener;

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPrizes(List<String> prizes) {
        this.prizes = prizes;
        invalidate();
    }

    public void setRotateListener(RotateListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    public void startRotate(final int index) {
        float sweep = 360f / prizes.size();
        // Rounds the angle down to whole turns, adds six turns and backs off to the sector's
        // middle. E.g. with 6 prizes (60° each), angle 0 and index 2, target = 2160 − 150 = 2010.
        // Since 2010 mod 360 = 210, sector 2's middle moves from −90 + 150 = 60 to 270, which is
        // the top.
        float target = angle - angle % 360 + 360 * 5 + 360 - (index + 0.5f) * sweep;
        ValueAnimator animator = ValueAnimator.ofFloat(angle, target);
        animator.setDuration(4000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (rotateListener != null) {
                    rotateListener.rotateEnd(index, prizes.get(index));
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // 90% of half the shorter side; the text size scales with it.
        float radius = Math.min(cx, cy) * 0.9f;
        paint.setTextSize(radius / 8);
        if (!prizes.isEmpty()) {
            float sweep = 360f / prizes.size();
            RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.save();
            canvas.rotate(angle, cx, cy);
            for (int i = 0; i < prizes.size(); i++) {
                paint.setColor(COLORS[i % 2]);
                // Sector i starts at the top (−90°) and runs clockwise, matching how startRotate
                // picks its target.
                canvas.drawArc(oval, -90 + i * sweep, sweep, true, paint);
                canvas.save();
                // Turning by the sector's middle puts text drawn straight above the centre inside
                // that sector.
                canvas.rotate((i + 0.5f) * sweep, cx, cy);
                paint.setColor(i % 2 == 0 ? Color.RED : Color.WHITE);
                canvas.drawText(prizes.get(i), cx, cy - radius * 0.65f, paint);
                canvas.restore();
            }
            canvas.restore();
        }
        Path pointer = new Path();
        // The pointer's tip is 0.4 radius above the centre and its base at 0.2, inside the 0.22
        // hub, so the two join.
        pointer.moveTo(cx, cy - radius * 0.4f);
        pointer.lineTo(cx - radius * 0.12f, cy - radius * 0.2f);
        pointer.lineTo(cx + radius * 0.12f, cy - radius * 0.2f);
        pointer.close();
        paint.setColor(0xffb71c1c);
        canvas.drawPath(pointer, paint);
        canvas.drawCircle(cx, cy, radius * 0.22f, paint);
        paint.setColor(Color.WHITE);
        // A third of the text size below the centre roughly centres the label vertically.
        canvas.drawText("抽奖", cx, cy + paint.getTextSize() / 3, paint);
    }

    public interface RotateListener {
        void rotateEnd(int position, String des);
    }
}
