/*
 * Creates a market grid fragment whose only argument is the type string, stored under the key
 * "type" in its arguments Bundle.
 */
package com.melreza.minicad.ui.fragment;

import android.os.Bundle;

/**
 * The market grid of one category id, or of the user's own drawings: "down" (bought), "collect"
 * (favourites) or "up" (uploaded).
 */
public class DrawingMarketFragment extends CategoryFragment {

    /**
     * Arguments set through setArguments survive the system recreating the fragment, which
     * constructor parameters would not.
     */
    public static DrawingMarketFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        DrawingMarketFragment fragment = new DrawingMarketFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
