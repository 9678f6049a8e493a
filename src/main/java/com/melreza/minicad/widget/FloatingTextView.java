/*
 * Shows a short-lived popup holding one TextView, placed relative to an anchor. The caller fills
 * it with setIcon or show, then calls showAt. showAt measures the content, places it, and runs an
 * 800 ms animator that moves the window up and fades the text until the popup dismisses itself.
 * One instance carries one float at a time.
 */
package com.melreza.minicad.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A text or icon (such as "+1") that floats up over a tapped view and fades out.
 */
public class FloatingTextView extends PopupWindow {
    private final TextView textView;
    private ValueAnimator animator;

    public FloatingTextView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable lets the PopupWindow draw without a visible frame,
        // leaving only the content.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not touchable, so taps pass through to the views underneath while it floats.
        setTouchable(false);
    }

    /**
     * Floats the icon (with its bounds set) instead of text.
     */
    public void setIcon(Drawable drawable) {
        textView.setText("");
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Floats the text in the colour and size (sp) given.
     */
    public void show(String text, int color, int textSize) {
        // Clears any icon left by setIcon, so text and icon never show together.
        textView.setCompoundDrawables(null, null, null, null);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(textSize);
    }

    /**
     * Starts over the anchor's centre and rises by the anchor's height while fading out.
     */
    public void showAt(final View anchor) {
        // A running float ends (and dismisses) first.
        if (animator != null) {
            animator.cancel();
        }
        // UNSPECIFIED measuring gives the content's natural size before it is shown, which the
        // offsets below need.
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Horizontal offset that centres the content on the anchor. For example, anchor 100 wide
        // and text 40 wide give 30.
        final int x = (anchor.getWidth() - textView.getMeasuredWidth()) / 2;
        // showAsDropDown measures from the anchor's bottom-left corner. Moving up by both heights
        // puts the content's bottom at the anchor's top. For example, anchor 80 high and text 30
        // high give -110.
        final int y = -anchor.getHeight() - textView.getMeasuredHeight();
        // Resets the alpha that a previous float left at or near 0.
        textView.setAlpha(1);
        showAsDropDown(anchor, x, y);
        // The animated value is the rise in pixels, from 0 to the anchor's height.
        animator = ValueAnimator.ofInt(0, anchor.getHeight());
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // update moves the window that is already showing. Passing -1 for width and height
                // keeps its current size.
                update(anchor, x, y - (Integer) animation.getAnimatedValue(), -1, -1);
                // Alpha follows the animated fraction and reaches 0 exactly when the rise ends.
                textView.setAlpha(1 - animation.getAnimatedFraction());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Dismissing at the end means the popup never outlives its animation, whether the
                // animation finished or was cancelled.
                dismiss();
            }
        });
        animator.start();
    }
}
