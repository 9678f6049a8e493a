/*
 * Supplies ItemAdapter's load-more row: the layout it inflates and three view ids, for loading,
 * failure and end, that SectionStateHelper is given.
 */
package com.syrerix.adapter.helper.base.state;

import com.oda_cad2.R;

/**
 * The load-more row of ItemAdapter: loading, failed (tap to retry) and no-more views.
 */
public final class SimpleSectionState extends SectionStateHelper {
    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getPrimaryId() {
        return R.id.load_more_loading;
    }

    @Override
    protected int getSecondaryId() {
        return R.id.load_more_fail;
    }

    @Override
    protected int getTertiaryId() {
        return R.id.load_more_end;
    }
}
