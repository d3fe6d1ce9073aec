/*
 * Measures itself from the parent's height alone whenever a drawable is set, and derives the width
 * so the drawable keeps its aspect ratio.
 */
package com.zalvanor.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ResizableImageView2 extends ImageView {

    public ResizableImageView2(Context context) {
        super(context);
    }

    public ResizableImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable mDrawable = getDrawable();
        if (mDrawable != null) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // For example, a 100x50 drawable and a 120-pixel height spec give ceil(120 * 100 / 50)
            // = 240; the width spec is never consulted in this branch.
            int width = (int) Math.ceil((float) height * (float) mDrawable.getIntrinsicWidth() / (float) mDrawable.getIntrinsicHeight());
            setMeasuredDimension(width, height);
        } else {
            // Without a drawable there is no ratio, so normal ImageView measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
