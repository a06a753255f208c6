/*
 * Loading indicator that shows three dots growing to 1.5x and shrinking back one after another, in
 * an endless loop. The (Context, AttributeSet) constructor builds the dot views, taking their
 * color from the view's background. onLayout sizes the dots from the view width and starts the
 * first round once. At the end of each round, a listener on the last dot's animator builds a fresh
 * set of animators. onDetachedFromWindow removes that listener and stops the animators, which ends
 * the loop.
 */
package com.ixlalin.notepad.dotsProgress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class ViewLoadingDotsGrow extends LinearLayout {

    /**
     * Number of dots, which also sizes the view, image and animator arrays and bounds every loop.
     */
    private static final int OBJECT_SIZE = 3;
    /**
     * Milliseconds for one grow or one shrink. It also serves as the stagger between neighbouring
     * dots.
     */
    private static final int DURATION = 300;
    private ImageView[] img;
    private ObjectAnimator[] animator;
    /**
     * A single drawable is shared by all three ImageViews, so one color and shape applies to every
     * dot.
     */
    private final GradientDrawable circle = new GradientDrawable();

    /**
     * Guards onLayout so that dot sizing and the first animation round happen only on the first
     * layout pass.
     */
    public boolean animationStarted = false;
    private Context context;

    public ViewLoadingDotsGrow(Context context) {
        super(context);
    }

    public ViewLoadingDotsGrow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        LayoutParams params =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
        initView();
    }

    public ViewLoadingDotsGrow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        // The dot color comes from a plain color background set on this view and defaults to gray
        // otherwise. The background is then made transparent so only the dots show. This relies on
        // super(context, attrs) having already applied the attributes.
        Drawable background = getBackground();
        int color = Color.GRAY;
        if (background instanceof ColorDrawable)
            color = ((ColorDrawable) background).getColor();
        setBackgroundColor(Color.TRANSPARENT);
        removeAllViews();
        img = new ImageView[OBJECT_SIZE];

        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        circle.setSize(200, 200);

        // Zero width with weight 1 splits the row into three equal cells, and each dot is centered
        // in its own cell.
        LayoutParams params =
                new LayoutParams(0, LayoutParams.MATCH_PARENT);
        params.weight = 1;

        LinearLayout[] linearLayout = new LinearLayout[OBJECT_SIZE];
        for (int i = 0; i < OBJECT_SIZE; i++) {
            linearLayout[i] = new LinearLayout(context);
            linearLayout[i].setGravity(Gravity.CENTER);
            linearLayout[i].setLayoutParams(params);
            img[i] = new ImageView(context);
            img[i].setBackgroundDrawable(circle);
            linearLayout[i].addView(img[i]);
            addView(linearLayout[i]);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // animator stays null until the first layout, so a detach before any layout stops nothing.
        if (animator != null) {
            for (int i = 0; i < OBJECT_SIZE; i++) {
                if (animator[i].isStarted()) {
                    // Listeners are removed before end(), so the last dot's end callback cannot
                    // start a new round after detach, even while it still waits out its delay.
                    animator[i].removeAllListeners();
                    // end() jumps each running animator to its final frame before cancel().
                    animator[i].end();
                    animator[i].cancel();
                }
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!animationStarted) {
            animationStarted = true;
            // Dots are square at one sixth of the width. For example, a 600 px wide view gives 100
            // px dots in 200 px cells, which leaves room for the 1.5x growth to 150 px.
            LayoutParams params = new LayoutParams(getWidth() / 6, getWidth() / 6);
            for (int i = 0; i < OBJECT_SIZE; i++) {
                img[i].setLayoutParams(params);
            }
            animateView();
        }
    }

    private void animateView() {
        animator = new ObjectAnimator[OBJECT_SIZE];
        for (int i = 0; i < OBJECT_SIZE; i++) {
            PropertyValuesHolder propertyValuesHolderX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.5f);
            PropertyValuesHolder propertyValuesHolderY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.5f);
            animator[i] = ObjectAnimator.ofPropertyValuesHolder(img[i], propertyValuesHolderX, propertyValuesHolderY);
            // One repeat in REVERSE mode makes each dot grow for 300 ms and then shrink for 300
            // ms, 600 ms in all.
            animator[i].setRepeatCount(1);
            animator[i].setRepeatMode(ValueAnimator.REVERSE);
            animator[i].setDuration(DURATION);
            // Start delays of 0, 300 and 600 ms stagger the dots. The last dot finishes at 600 +
            // 600 = 1200 ms, which is when the next round begins.
            animator[i].setStartDelay(DURATION * i);
            animator[i].start();
        }
        // Only the last dot's animator gets the listener because it finishes last. Its end
        // callback replaces the whole animator array with new animators.
        animator[OBJECT_SIZE - 1].addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                loopAnimation(ViewLoadingDotsGrow.this);
            }
        });
    }

    /**
     * Starts a new round on the given view and is called from the last dot's end listener.
     */
    public static void loopAnimation(ViewLoadingDotsGrow mView) {
        mView.animateView();
    }

}
