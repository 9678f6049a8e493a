/*
 * Shows one of up to three views in a section row according to an int state. State 1 hides all
 * three, 2 shows only the primary, 3 only the secondary, 4 only the tertiary, and any other value
 * changes nothing. Subclasses supply the layout and view ids, and a tertiary id of 0 means there
 * is none, which also makes isForced true whatever the flag.
 */
package com.syrerix.adapter.helper.base.state;

import com.syrerix.adapter.helper.base.BaseViewHolder;

public abstract class SectionStateHelper {
    /**
     * Starts at 1, so a new helper hides all three views until setState changes it.
     */
    private int state = 1;
    private boolean forced = false;

    public SectionStateHelper() {
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void applyState(BaseViewHolder holder) {
        switch (state) {
            case 1:
                applyPrimary(holder, false);
                applySecondary(holder, false);
                applyTertiary(holder, false);
                break;
            case 2:
                applyPrimary(holder, true);
                applySecondary(holder, false);
                applyTertiary(holder, false);
                break;
            case 3:
                applyPrimary(holder, false);
                applySecondary(holder, true);
                applyTertiary(holder, false);
                break;
            case 4:
                applyPrimary(holder, false);
                applySecondary(holder, false);
                applyTertiary(holder, true);
                break;
        }
    }

    public abstract int getLayoutId();

    protected abstract int getPrimaryId();

    protected abstract int getSecondaryId();

    protected abstract int getTertiaryId();

    private void applyPrimary(BaseViewHolder holder, boolean show) {
        holder.setVisible(getPrimaryId(), show);
    }

    private void applySecondary(BaseViewHolder holder, boolean show) {
        holder.setVisible(getSecondaryId(), show);
    }

    private void applyTertiary(BaseViewHolder holder, boolean show) {
        int id = getTertiaryId();
        // A tertiary id of 0 means there is no such view, so it is skipped rather than looked up.
        if (id != 0) {
            holder.setVisible(id, show);
        }
    }

    public final void setForced(boolean forced) {
        this.forced = forced;
    }

    public final boolean isForced() {
        return getTertiaryId() == 0 || forced;
    }
}
