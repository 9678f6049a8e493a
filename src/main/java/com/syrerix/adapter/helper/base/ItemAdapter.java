/*
 * Adapts a list for a RecyclerView with at most one header row (all header views stacked in one
 * vertical LinearLayout), then the item rows or a single empty row, then a trailing load-more row.
 * getItemCount and getItemViewType map adapter positions onto these parts; onCreateViewHolder
 * builds each kind and onBindViewHolder fills items through convert. Paging is a cycle on the
 * load-more state: binding that row in state 1 moves it to 2 and calls the listener, and the
 * caller answers with loadMoreComplete, loadMoreFail or loadMoreEnd. Every change ends in
 * notifyDataSetChanged.
 */
package com.syrerix.adapter.helper.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.syrerix.adapter.helper.base.state.SectionStateHelper;
import com.syrerix.adapter.helper.base.state.SimpleSectionState;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, one row layout, filled by convert. Rows are laid out
 * as: header (if any), then the items or the empty view, then the load-more view.
 */
public abstract class ItemAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * These three row types differ from each other and from 0, the type of every item row.
     */
    public static final int HEADER_VIEW = 273;
    public static final int LOADING_VIEW = 546;
    public static final int EMPTY_VIEW = 1365;

    private final int layoutResId;
    private List<T> data;
    private LinearLayout headerLayout;
    private FrameLayout emptyLayout;
    /**
     * Holds the paging state that binding, the retry click and the loadMore methods all read and
     * change.
     */
    private final SectionStateHelper loadMoreView = new SimpleSectionState();
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable = false;

    public ItemAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so data is never null afterwards.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /**
     * Fills one item row.
     */
    protected abstract void convert(VH holder, T item);

    /**
     * Builds the holder for every row; adapters with a holder subclass return it here.
     */
    @SuppressWarnings("unchecked")
    protected VH createHolder(View view) {
        return (VH) new BaseViewHolder(view);
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        // A new list starts paging again from state 1, so even a list that had reached its end can
        // ask for pages again.
        loadMoreView.setState(1);
        notifyDataSetChanged();
    }

    public void addData(List<T> newData) {
        data.addAll(newData);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // position is an index into data, not an adapter position; with a header row the two
        // differ by one.
        data.remove(position);
        notifyDataSetChanged();
    }

    public int addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
        // Returns the new view's index inside the header layout; however many headers are added,
        // they still share one adapter row.
        return headerLayout.getChildCount() - 1;
    }

    public int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    /**
     * Shown in place of the items while the list is empty.
     */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Only one empty view is kept: setting another replaces the previous one.
        emptyLayout.removeAllViews();
        emptyLayout.addView(detach(emptyView), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        notifyDataSetChanged();
    }

    private int getEmptyViewCount() {
        // Counts only while an empty layout exists and the data is empty; with no empty layout an
        // empty list simply shows no rows.
        return emptyLayout != null && data.isEmpty() ? 1 : 0;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.loadMoreListener = listener;
        // Enables paging but notifies nothing, so the load-more row appears at the next refresh.
        this.loadMoreEnable = true;
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
        notifyDataSetChanged();
    }

    private int getLoadMoreViewCount() {
        // No load-more row without a listener, while paging is disabled, or while the list is
        // empty.
        if (loadMoreListener == null || !loadMoreEnable || data.isEmpty()) return 0;
        if (loadMoreView.getState() == 4 && loadMoreView.isForced()) return 0;
        return 1;
    }

    /**
     * No more pages: the load-more view shows its end state.
     */
    public void loadMoreEnd() {
        setLoadMoreState(4);
    }

    /**
     * A page arrived: the next bind of the load-more view asks for the next one.
     */
    public void loadMoreComplete() {
        setLoadMoreState(1);
    }

    /**
     * The page failed: the load-more view shows its failure state; a tap on it asks again.
     */
    public void loadMoreFail() {
        setLoadMoreState(3);
    }

    private void setLoadMoreState(int state) {
        // Ignored while the load-more row is not counted, for example with an empty list, so an
        // answer arriving then changes nothing.
        if (getLoadMoreViewCount() == 0) return;
        loadMoreView.setState(state);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, one header and an empty list with an empty view give 2 rows; one header,
        // three items and paging on give 5, with the load-more row at position 4.
        if (getEmptyViewCount() == 1) {
            return getHeaderLayoutCount() + 1;
        }
        return getHeaderLayoutCount() + data.size() + getLoadMoreViewCount();
    }

    public int getItemType(int position) {
        return getItemViewType(position);
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderLayoutCount();
        if (position < headerCount) return HEADER_VIEW;
        if (getEmptyViewCount() == 1) return EMPTY_VIEW;
        // With one header and three items, positions 1 to 3 give type 0 and position 4 gives
        // LOADING_VIEW.
        return position - headerCount < data.size() ? 0 : LOADING_VIEW;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_VIEW:
                // The header and empty layouts are single views reused as holders; detach takes
                // each off any earlier parent, since a view that has a parent cannot be added to
                // another.
                return createHolder(detach(headerLayout));
            case EMPTY_VIEW:
                return createHolder(detach(emptyLayout));
            case LOADING_VIEW:
                // Inflated with the parent for its layout params but not attached; RecyclerView
                // attaches it.
                View view = LayoutInflater.from(parent.getContext()).inflate(loadMoreView.getLayoutId(), parent, false);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry after a failure.
                        if (loadMoreView.getState() == 3) {
                            loadMoreView.setState(1);
                            notifyDataSetChanged();
                        }
                    }
                });
                return createHolder(view);
            default:
                return createHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        }
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Header and empty rows need no binding; their content was set when their views were
        // added.
        switch (holder.getItemViewType()) {
            case 0:
                // Subtracting the header row turns the adapter position into a data index.
                convert(holder, data.get(position - getHeaderLayoutCount()));
                break;
            case LOADING_VIEW:
                // The load-more view is the last row: binding it asks for the next page.
                if (loadMoreView.getState() == 1) {
                    loadMoreView.setState(2);
                    loadMoreListener.onLoadMoreRequested();
                }
                loadMoreView.applyState(holder);
                break;
        }
    }

    /**
     * In a grid, the header, empty and load-more rows take the whole width.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Items take one span; header, empty and load-more rows take the full span
                    // count. The lookup is set only if a GridLayoutManager is already in place
                    // when the adapter is attached.
                    return getItemViewType(position) == 0 ? 1 : gridManager.getSpanCount();
                }
            });
        }
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
