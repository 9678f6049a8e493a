/*
 * Adds a tap-to-clear icon to a text field by swapping the icon in and out of the right compound
 * drawable slot whenever focus or text changes. The constructor registers the view as its own
 * focus listener and text watcher, so both visibility rules go through setClearIconVisible.
 * onTouchEvent clears the text when a release lands on the icon.
 */
package com.melreza.minicad.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * EditText with a clear button at its right end, shown while it has focus and text. The button is
 * the right drawable from the layout, or the system's clear icon.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    private Drawable clearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 2 of the compound drawables is the right one (left, top, right, bottom), so a
        // drawableRight set in the layout becomes the clear icon.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // setCompoundDrawables draws each drawable within its bounds, so the icon needs bounds set
        // to its intrinsic size or it would have no visible area.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // Starts hidden. Text set from the layout arrives in the super constructor, before the
        // watcher is added, so the icon only appears after focus or a later edit.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    private void setClearIconVisible(boolean visible) {
        // Only the right slot changes and the other three drawables are passed back as they are.
        // onTouchEvent reads a null right slot as a hidden icon.
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    /**
     * The hit area is the band between the start of the total right padding and the start of the
     * plain right padding. For example, width 300, total right padding 60 and padding 10 give x
     * between 240 and 290. The event still goes to super, so cursor and focus handling carry on.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap released over the button clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            // Clearing fires onTextChanged, which hides the icon again.
            setText("");
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        setClearIconVisible(hasFocus && length() > 0);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including setText from code, so text set programmatically shows the
        // icon only while the field is focused.
        setClearIconVisible(hasFocus() && s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
