/*
 * Drives alpha through the view's ViewPropertyAnimator and sets visibility at the right moment. A
 * fade-in becomes visible before it starts, so it can be seen. A fade-out stays laid out until it
 * is transparent. Both entry points cancel first, so a show that arrives during a hide takes over.
 */
package com.melreza.minicad.utils.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Shows or hides a view inside a list row, with a short fade when asked. The row is kept from
 * being recycled while the fade runs.
 */
public class ViewVisibilityAnimator {
    private static final long DURATION = 200;

    public static void showView(RecyclerView.ViewHolder holder, View view, boolean animate) {
        // A running fade ends first.
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        if (!animate) {
            // Restores full opacity, since a cancelled fade can leave alpha anywhere between 0 and
            // 1.
            view.setAlpha(1);
            return;
        }
        // Starts from transparent so the fade-in always covers the full range.
        view.setAlpha(0);
        fade(holder, view, 1, View.VISIBLE);
    }

    public static void hideView(RecyclerView.ViewHolder holder, View view, boolean animate) {
        view.animate().cancel();
        if (!animate) {
            view.setVisibility(View.GONE);
            return;
        }
        fade(holder, view, 0, View.GONE);
    }

    private static void fade(final RecyclerView.ViewHolder holder, final View view, float alpha, final int endVisibility) {
        // While not recyclable, the RecyclerView keeps this holder out of reuse, so the end
        // listener never changes a row that is now bound to other data.
        holder.setIsRecyclable(false);
        view.animate().alpha(alpha).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view's ViewPropertyAnimator is reused for later animations, so the listener
                // is removed to keep it from firing again.
                view.animate().setListener(null);
                // Visibility changes only here, so a view fading out keeps its space until it is
                // fully transparent.
                view.setVisibility(endVisibility);
                holder.setIsRecyclable(true);
            }
        });
    }
}
