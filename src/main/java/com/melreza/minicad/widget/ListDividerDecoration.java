/*
 * Gives the local file lists their own divider type and passes the orientation through to the
 * default 1-pixel line.
 */
package com.melreza.minicad.widget;

import android.content.Context;

/**
 * The divider of the local file lists; the same line as DividerItemDecoration.
 */
public class ListDividerDecoration extends DividerItemDecoration {

    public ListDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
