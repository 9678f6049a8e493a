/*
 * RecyclerView touch listener that turns gestures into item or child click and long-click
 * callbacks without intercepting the stream. onInterceptTouchEvent binds to the list and adapter,
 * feeds each event to a GestureDetector, and clears a shown press on an unconsumed ACTION_UP. The
 * inner GestureListener shares touchDown, showPressed and pressedView with the outer class. onDown
 * records the child under the finger, and the tap and long-press handlers choose between a
 * registered child view and the whole row.
 */
package com.syrerix.adapter.helper.base.listener;

import android.os.Build;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.syrerix.adapter.helper.base.BaseViewHolder;
import com.syrerix.adapter.helper.base.ItemAdapter;

import java.util.Set;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    public static String TAG = SimpleClickListener.class.getSimpleName();
    private RecyclerView recyclerView;
    /**
     * Cast from the list's adapter, so the list must use an ItemAdapter or the cast throws.
     */
    public ItemAdapter adapter;
    private GestureDetectorCompat gestureDetector;
    private boolean touchDown = false;
    /**
     * Set once a press is shown or a long press fires, so that the next unconsumed ACTION_UP
     * clears pressedView's highlight.
     */
    private boolean showPressed = false;
    /**
     * Child under the finger at onDown, or null for empty space; cleared after each tap.
     */
    private View pressedView = null;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // A new detector is built whenever the list changes, because GestureListener keeps its own
        // list reference.
        if (recyclerView == null) {
            recyclerView = rv;
            adapter = (ItemAdapter) recyclerView.getAdapter();
            gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener(recyclerView));
        } else if (recyclerView != rv) {
            recyclerView = rv;
            adapter = (ItemAdapter) recyclerView.getAdapter();
            gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener(recyclerView));
        }
        // Returning false keeps every event flowing to the list and its children. RecyclerView
        // calls onTouchEvent only on a listener that intercepted.
        boolean consumed = gestureDetector.onTouchEvent(e);
        // After a long press, for example, the detector leaves the up event unconsumed, so this
        // clears the highlight. Header, empty, loading and type-819 rows keep theirs.
        if (!consumed && e.getActionMasked() == MotionEvent.ACTION_UP) {
            if (showPressed) {
                if (pressedView != null) {
                    BaseViewHolder vh = (BaseViewHolder) recyclerView.getChildViewHolder(pressedView);
                    if (vh == null || !isSpecialType(vh.getItemViewType())) {
                        pressedView.setPressed(false);
                    }
                }
                showPressed = false;
                touchDown = false;
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * Hotspots exist only from API 21 and need a background. X and y are made relative to the
     * view: a touch at list y 120 over a view at y 80 gives 40.
     */
    private void updateHotspot(MotionEvent event, View pressedView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && pressedView != null && pressedView.getBackground() != null) {
            pressedView.getBackground().setHotspot(event.getX() - pressedView.getX(), event.getY() - pressedView.getY());
        }
    }

    /**
     * Positions passed to the callbacks exclude header rows: holder position 3 with one header
     * gives 2.
     */
    public abstract void onItemClick(ItemAdapter adapter, View view, int position);

    public abstract void onItemLongClick(ItemAdapter adapter, View view, int position);

    public abstract void onItemChildClick(ItemAdapter adapter, View view, int position);

    public abstract void onItemChildLongClick(ItemAdapter adapter, View view, int position);

    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private RecyclerView recyclerView;

        GestureListener(RecyclerView rv) {
            recyclerView = rv;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            touchDown = true;
            pressedView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            return super.onDown(e);
        }

        @Override
        public void onShowPress(MotionEvent e) {
            // The press is marked as shown so the up-event cleanup resets it.
            if (touchDown && pressedView != null) {
                showPressed = true;
            }
            super.onShowPress(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (touchDown && pressedView != null) {
                // A tap ending while the list scrolls produces no click.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    return false;
                }
                View child = pressedView;
                BaseViewHolder vh = (BaseViewHolder) recyclerView.getChildViewHolder(child);
                if (isSpecialPosition(vh.getPosition())) return false;
                Set<Integer> childIds = vh.getChildClickViewIds();
                Set<Integer> unclickIds = vh.getUnclickableViewIds();
                // Registered child ids are tested in set order. The first enabled, shown child
                // containing the raw touch point gets the child click. If that child's id is
                // unclickable, the tap ends with no click at all, and children that were missed
                // are un-pressed.
                if (childIds != null && childIds.size() > 0) {
                    for (Integer id : childIds) {
                        View v = child.findViewById(id);
                        if (v != null) {
                            if (isPointInView(v, e) && v.isEnabled()) {
                                if (unclickIds == null || !unclickIds.contains(id)) {
                                    updateHotspot(e, v);
                                    v.setPressed(true);
                                    onItemChildClick(adapter, v, vh.getPosition() - adapter.getHeaderLayoutCount());
                                    resetPressedState(v);
                                    return true;
                                } else {
                                    return false;
                                }
                            } else {
                                v.setPressed(false);
                            }
                        }
                    }
                    // No child was hit, so the row is clicked, with every registered child's
                    // highlight cleared first so that only the row shows pressed.
                    updateHotspot(e, child);
                    pressedView.setPressed(true);
                    for (Integer id : childIds) {
                        View v = child.findViewById(id);
                        if (v != null) {
                            v.setPressed(false);
                        }
                    }
                    onItemClick(adapter, child, vh.getPosition() - adapter.getHeaderLayoutCount());
                } else {
                    updateHotspot(e, child);
                    pressedView.setPressed(true);
                    if (childIds != null && childIds.size() > 0) {
                        for (Integer id : childIds) {
                            View v = child.findViewById(id);
                            if (v != null) {
                                v.setPressed(false);
                            }
                        }
                    }
                    onItemClick(adapter, child, vh.getPosition() - adapter.getHeaderLayoutCount());
                }
                // The row stays pressed until the posted reset runs, while the gesture fields are
                // cleared now.
                resetPressedState(child);
            }
            // Returns true even when pressedView was null, so the up event counts as consumed and
            // the intercept cleanup is skipped.
            return true;
        }

        private void resetPressedState(View v) {
            if (v != null) {
                v.post(new PressResetRunnable(this, v));
            }
            touchDown = false;
            pressedView = null;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            if (touchDown && pressedView != null) {
                // Feedback fires before the special-row check, so special rows vibrate but get no
                // callback.
                pressedView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                BaseViewHolder vh = (BaseViewHolder) recyclerView.getChildViewHolder(pressedView);
                if (isSpecialPosition(vh.getPosition())) return;
                Set<Integer> lids = vh.getChildLongClickViewIds();
                Set<Integer> unclickIds = vh.getUnclickableViewIds();
                boolean performItemLongClick = true;
                // findViewById may return null, which isPointInView treats as a miss. An
                // unclickable hit cancels the long press, and with no hit the code falls through
                // to the item long click.
                if (lids != null && lids.size() > 0) {
                    for (Integer id : lids) {
                        View v = pressedView.findViewById(id);
                        if (isPointInView(v, e) && v.isEnabled()) {
                            if (unclickIds == null || !unclickIds.contains(id)) {
                                updateHotspot(e, v);
                                performItemLongClick = false;
                                onItemChildLongClick(adapter, v, vh.getPosition() - adapter.getHeaderLayoutCount());
                                v.setPressed(true);
                                showPressed = true;
                                break;
                            } else {
                                return;
                            }
                        }
                    }
                }
                // The callback runs before the highlight is set; registered children are then
                // un-pressed.
                if (performItemLongClick) {
                    onItemLongClick(adapter, pressedView, vh.getPosition() - adapter.getHeaderLayoutCount());
                    updateHotspot(e, pressedView);
                    pressedView.setPressed(true);
                    if (lids != null) {
                        for (Integer id : lids) {
                            View v = pressedView.findViewById(id);
                            if (v != null) {
                                v.setPressed(false);
                            }
                        }
                    }
                    showPressed = true;
                }
            }
        }
    }

    /**
     * Compares raw screen coordinates with the view's on-screen box, edges inclusive: left 100
     * with width 50 accepts raw x from 100 to 150. Hidden or null views never match.
     */
    public boolean isPointInView(View view, MotionEvent e) {
        int[] location = new int[2];
        boolean res = false;
        if (view != null && view.isShown()) {
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            res = e.getRawX() >= left && e.getRawX() <= left + view.getWidth()
                    && e.getRawY() >= top && e.getRawY() <= top + view.getHeight();
        }
        return res;
    }

    private boolean isSpecialPosition(int pos) {
        if (adapter == null) {
            if (recyclerView != null) {
                adapter = (ItemAdapter) recyclerView.getAdapter();
            } else {
                return false;
            }
        }
        int type = adapter.getItemType(pos);
        return type == ItemAdapter.EMPTY_VIEW || type == ItemAdapter.HEADER_VIEW || type == 819 || type == ItemAdapter.LOADING_VIEW;
    }

    private boolean isSpecialType(int iType) {
        return iType == ItemAdapter.EMPTY_VIEW || iType == ItemAdapter.HEADER_VIEW || iType == 819 || iType == ItemAdapter.LOADING_VIEW;
    }
}
