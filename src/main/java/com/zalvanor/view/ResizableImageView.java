/*
 * Changes only how the view is measured.
 */
package com.zalvanor.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Sizes itself from the measured width and the drawable's aspect ratio (ResizableImageView2 does it
 * from the height).
 */
public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable mDrawable = getDrawable();
        if (mDrawable != null && mDrawable.getIntrinsicWidth() > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height follows the width and the drawable's ratio, rounded up: width 300 with a
            // 600x400 drawable gives 200. The height spec is ignored.
            int height = (int) Math.ceil((float) width * mDrawable.getIntrinsicHeight() / mDrawable.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            // Without a drawable, or when it has no intrinsic width (a colour drawable, for
            // example), measuring falls back to ImageView's own rules.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
