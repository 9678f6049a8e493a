/*
 * Lays out one TextView per page in a LinearLayout that scrolls horizontally, and draws an
 * indicator strip under the tabs in onDraw. setViewPager wires both directions. Tab clicks set the
 * pager's item, and the pager's scroll callbacks update currentPosition and currentOffset, which
 * onDraw reads to place the strip. Style setters work before or after setViewPager, since
 * updateTabStyles restyles whatever tabs exist and also runs once the tabs are built.
 */
package com.melreza.minicad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab per page of a ViewPager, titled by the adapter's page titles. A tap selects the page; a
 * line under the tabs follows the pager while it scrolls.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    /**
     * Indicator thickness and tab side padding, both converted from dp to pixels once in the
     * constructor.
     */
    private final int indicatorHeight;
    private final int tabPadding;
    /**
     * The page the indicator starts at, and how far (0 to 1) the pager has scrolled towards the
     * next page.
     */
    private int currentPosition = 0;
    private float currentOffset = 0;
    private int textSize = 14;
    private int textColor = Color.BLACK;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the tab row to at least the strip's width when the tabs are
        // narrower than it.
        setFillViewport(true);
        // The indicator is drawn in onDraw, which this container would otherwise skip, so drawing
        // must be enabled.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // For example, 2 dp becomes 6 px at density 3.
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        indicatorPaint.setColor(textColor);
    }

    public void setViewPager(final ViewPager pager) {
        // The listener is added before the tabs exist, but it only fires when the pager scrolls or
        // changes page, by which time the tabs below are built.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                // Redraws on every scroll frame so the indicator tracks the pager.
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                View tab = tabsContainer.getChildAt(position);
                // Scrolls so the selected tab sits centred, and HorizontalScrollView clamps the
                // target at either end. For example, tab left 500, tab width 100 and strip width
                // 400 scroll to 350.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        });
        // Drops tabs from an earlier call so the strip mirrors the adapter's current pages.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Final copy of the index for the click listener to capture.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Wrap-content tabs keep their own text width. Matching the strip's height lets the
            // indicator sit at the bottom edge.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Puts the indicator on the pager's current page before any scroll callback arrives.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    /**
     * Tab text size in sp.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        updateTabStyles();
    }

    public void setTextColorResource(int resId) {
        textColor = ContextCompat.getColor(getContext(), resId);
        // The indicator uses the same colour as the tab text.
        indicatorPaint.setColor(textColor);
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // TextView.setTextSize with a plain number takes sp, so the size follows the user's
            // font scale.
            tab.setTextSize(textSize);
            tab.setTextColor(textColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing to draw until setViewPager has added tabs.
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        // The line slides from the current tab towards the next one as the pager scrolls.
        View current = tabsContainer.getChildAt(currentPosition);
        // Tab edges are in content coordinates, and the canvas of a scrolled view is already
        // offset by the scroll, so the line moves with the tabs.
        float left = current.getLeft();
        float right = current.getRight();
        // The offset is 0 when settled on a page, and the last page has no next tab to slide
        // towards.
        if (currentOffset > 0 && currentPosition + 1 < tabsContainer.getChildCount()) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            // Linear interpolation of both edges. For example, current tab 0 to 100, next tab 100
            // to 260 and offset 0.5 give 50 to 180, so the width changes smoothly between tab
            // widths.
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        // Fills the bottom indicatorHeight pixels of the strip.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
