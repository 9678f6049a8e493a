/*
 * getItemOffsets reserves a strip of size pixels after each child, and onDraw paints that strip;
 * onDraw runs before the children draw. The two must agree on where the strip lies. The
 * orientation alone picks below or to the right, and every child, including the last, gets a
 * strip.
 */
package com.melreza.minicad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.oda_cad2.R;

/**
 * Plain colour line between rows. Orientation 0 draws a horizontal line under each row (a vertical
 * list); 1 a vertical line after each column (a horizontal list).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation) {
        // Defaults to a 1-pixel line in the divider colour resource.
        this(context, orientation, 1, R.color.divider);
    }

    /**
     * @param size     line width in pixels
     * @param colorRes colour resource of the line
     */
    public DividerItemDecoration(Context context, int orientation, int size, int colorRes) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == 0) {
            // Bottom offset only, so the next row starts size pixels lower and leaves room for the
            // line.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Visits the children currently laid out; their positions come from layout and ignore any
        // translation during item animations.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == 0) {
                // Spans the list's width inside its padding, from the child's bottom edge down by
                // size. For example, child bottom 120 and size 1 fill from 120 to 121.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size, paint);
            } else {
                // Same rule turned sideways: from the child's right edge across by size, over the
                // list's height inside its padding.
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
