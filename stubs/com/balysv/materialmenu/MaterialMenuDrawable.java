// Stand-in for the material-menu library (not served here): three bars that morph into an X
// as the transformation offset moves 0 -> 1 (and back to bars at 2); keeps the icon state.
package com.balysv.materialmenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class MaterialMenuDrawable extends Drawable {
    /**
     * Only THIN is declared here, unlike the library, which also offers REGULAR and EXTRA_THIN
     * strokes.
     */
    public enum Stroke {
        THIN(2);
        final int dp;

        Stroke(int dp) {
            this.dp = dp;
        }
    }

    /**
     * Only BURGER and X exist here, and only the BURGER_X animation below, unlike the library,
     * which also has ARROW and CHECK states and their animations.
     */
    public enum IconState { BURGER, X }

    public enum AnimationState { BURGER_X }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private IconState iconState = IconState.BURGER;
    private float progress;
    private ValueAnimator animator;

    public MaterialMenuDrawable(Context context, int color, Stroke stroke) {
        float density = context.getResources().getDisplayMetrics().density;
        size = Math.round(24 * density);
        paint.setColor(color);
        paint.setStrokeWidth(stroke.dp * density);
        paint.setStrokeCap(Paint.Cap.SQUARE);
    }

    public void setTransformationOffset(AnimationState animationState, float offset) {
        setProgress(offset <= 1 ? offset : 2 - offset);
        if (progress >= 1) {
            iconState = IconState.X;
        } else if (progress <= 0) {
            iconState = IconState.BURGER;
        }
    }

    public void setIconState(IconState state) {
        if (animator != null) {
            animator.cancel();
        }
        iconState = state;
        setProgress(state == IconState.X ? 1 : 0);
    }

    public IconState getIconState() {
        return iconState;
    }

    public void animateIconState(IconState state) {
        if (animator != null) {
            animator.cancel();
        }
        iconState = state;
        animator = ValueAnimator.ofFloat(progress, state == IconState.X ? 1 : 0);
        animator.addUpdateListener(a -> setProgress((Float) a.getAnimatedValue()));
        animator.start();
    }

    private void setProgress(float value) {
        progress = Math.max(0, Math.min(1, value));
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float w = b.width() / 4f, left = b.centerX() - w, right = b.centerX() + w;
        float top = b.centerY() - w * 0.8f, bottom = b.centerY() + w * 0.8f, p = progress;
        // Top and bottom bars tilt into the X's diagonals; the middle bar shrinks away.
        canvas.drawLine(left, top, right, top + (bottom - top) * p, paint);
        canvas.drawLine(left, bottom, right, bottom - (bottom - top) * p, paint);
        if (p < 1) {
            canvas.drawLine(left + w * p, b.centerY(), right - w * p, b.centerY(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
