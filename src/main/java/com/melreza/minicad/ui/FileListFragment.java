/*
 * Lists drawings of one kind, picked by the "type" argument, in a swipe-to-refresh RecyclerView
 * with search and sort. Reloads go through refreshList(), which posts a FileListRefreshRunnable
 * 300 ms later. Closing search, menu actions, the file_update broadcast and an OK result for
 * request code 0 all call it, while pull-to-refresh runs LoadDrawingsTask for "all_file" instead.
 * Search text filters the drawings list into the adapter's own list in place, and the sort menu
 * edits the sortProperty and sortAscending values that loadDrawings() reads. FileListAdapter
 * tracks one expanded row's action menu through ExpandState.
 */
package com.melreza.minicad.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.pojo.DrawingDao;
import com.melreza.minicad.ui.base.BaseFragment;
import com.melreza.minicad.ui.drawing.BaseDrawingAdapter;
import com.melreza.minicad.ui.drawing.DrawingViewHolder;
import com.melreza.minicad.utils.DatabaseManager;
import com.melreza.minicad.utils.FileUtils;
import com.melreza.minicad.utils.animation.ViewVisibilityAnimator;
import com.melreza.minicad.widget.ListDividerDecoration;
import com.oda_cad2.R;

import org.greenrobot.greendao.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * 图纸文件列表
 */
public class FileListFragment extends BaseFragment
    implements SwipeRefreshLayout.OnRefreshListener,
    SearchView.OnQueryTextListener,
    SearchView.OnCloseListener{
  @BindView(R.id.swipe_refresh)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.empty_layout)
  LinearLayout emptyLayout;

  /**
   * Picks the query in loadDrawings() and the menu items shown in onPrepareOptionsMenu(); it is
   * set once, in onCreate().
   */
  String fileType;
  FileListAdapter adapter;
  SearchView searchView;
  /**
   * Unfiltered rows that search filters from; while this is null, filterDrawings() changes
   * nothing.
   */
  List<Drawing> drawings;

  private BroadcastReceiver updateReceiver = null;
  /**
   * Null until loadDrawings() first runs, which then falls back to the Id column.
   */
  private Property sortProperty = null;
  private boolean sortAscending = false;
  Handler handler = new Handler();


  @Override
  protected int getLayoutId() {
    return R.layout.fragment_file_list;
  }

  /**
   * The type goes into the arguments bundle so that a recreated fragment reads the same value back
   * in onCreate().
   */
  public static FileListFragment newInstance(String type) {
    FileListFragment fragment = new FileListFragment();
    Bundle args = new Bundle();
    args.putString("type", type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override /*Fragment*/
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments exist only when the fragment came from newInstance(); without them this line
    // throws.
    fileType = getArguments().getString("type");
    // Without this call the fragment gets no onCreateOptionsMenu() or onPrepareOptionsMenu()
    // callbacks.
    setHasOptionsMenu(true);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    onVisible();

    swipeRefreshLayout.setOnRefreshListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    adapter = new FileListAdapter(null);
    recyclerView.addItemDecoration(new ListDividerDecoration(context, 0));
    recyclerView.setAdapter(adapter);
    refreshList();
    setupItemClickListener();

    // The receiver listens for the file_update broadcast. The field holds only the most recent
    // receiver, which is the one onDestroyView() unregisters.
    updateReceiver = new FileUpdateReceiver(this);
    getActivity().registerReceiver(updateReceiver,
        new IntentFilter("com.melreza.minicad.action.file_update"));
  }

  @Override /*Fragment*/ public void onDestroyView() {
    super.onDestroyView();
    if (updateReceiver != null) {
      getActivity().unregisterReceiver(updateReceiver);
    }
  }

  @Override/*Fragment*/public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.main, menu);

    // The search menu item's action view must be a SearchView for this cast to succeed.
    searchView = (SearchView) menu.findItem(R.id.search).getActionView();
    searchView.setQueryHint(getString(R.string.hint_search_key_words));
    searchView.setOnQueryTextListener(this);
    searchView.setOnCloseListener(this);
  }

  @Override public boolean onClose() {
    refreshList();
    // The list is reloaded to drop any filter, and returning false keeps SearchView's own close
    // behaviour.
    return false;
  }


  @Override public boolean onQueryTextSubmit(String query) {
    // Filtering already happened on each keystroke, so submit only takes focus off the search
    // field.
    searchView.clearFocus();
    return false;
  }

  @Override public boolean onQueryTextChange(String newText) {
    filterDrawings(newText);
    return false;
  }

  /*Fragment*/
  @Override public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // hide sort or clear menu item
    if ("recent_open".equals(fileType) || "collect".equals(fileType)) {
      menu.findItem(R.id.sort).setVisible(false);

      MenuItem clearItem = menu.findItem(R.id.clear);
      clearItem.setVisible(true);
      if ("recent_open".equals(fileType)) {
        clearItem.setTitle(R.string.file_clear_history);
      } else {
        clearItem.setTitle(R.string.file_clear_collect);
      }
    } else {
      menu.findItem(R.id.sort).setVisible(true);
      menu.findItem(R.id.clear).setVisible(false);
    }
  }


  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.clear:{
        // Only the rows currently in the adapter are changed, so while a search is active just the
        // matching drawings lose their open time or collect flag. The whole batch is then saved in
        // one updateInTx transaction.
        for (Drawing drawing : adapter.getData()) {
          if("recent_open".equals(fileType)){
            drawing.setOpenTime(null);
          }else if("collect".equals(fileType)){
            drawing.setCollect(false);
          }
        }
        DatabaseManager.getInstance().getDaoSession().getDrawingDao().updateInTx(adapter.getData());
        refreshList();
        return true;
      }
      case R.id.sort_time: {
        // Choosing the current key again flips the direction, and choosing a new key resets it.
        // Time starts descending, while name and size start ascending: tapping time twice gives
        // descending, then ascending.
        if (sortProperty == DrawingDao.Properties.CreateTime) {
          sortAscending = !sortAscending;
        } else {
          sortAscending = false;
          sortProperty = DrawingDao.Properties.CreateTime;
        }
        refreshList();
        return true;
      }

      case R.id.sort_name: {
        if (sortProperty == DrawingDao.Properties.Name) {
          sortAscending = !sortAscending;
        } else {
          sortProperty = DrawingDao.Properties.Name;
          sortAscending = true;
        }
        refreshList();
        return true;
      }

      case R.id.sort_size: {
        if (sortProperty == DrawingDao.Properties.Length) {
          sortAscending = !sortAscending;
        } else {
          sortAscending = true;
          sortProperty = DrawingDao.Properties.Length;
        }
        refreshList();
        return true;
      }
      default: {
        return false;
      }
    }
  }

  final List<Drawing> loadDrawings() {
    if (sortProperty == null) {
      sortProperty = DrawingDao.Properties.Id;
    }
    // fileType must be non-null, since a switch on a null String throws NullPointerException. Only
    // "all_file" applies the sort settings.
    switch (fileType) {
      case "collect":
        return FileUtils.getCollectedDrawings();
      case "recent_open":
        return FileUtils.getRecentDrawings();
      case "all_file":
        return FileUtils.queryDrawings(sortProperty, sortAscending);
      default:
        return FileUtils.queryAllDrawings();
    }
  }

  private void filterDrawings(String key) {
    List<Drawing> filteredModelList = new ArrayList<>();
    if(drawings != null){
      if (TextUtils.isEmpty(key)) {
        // An empty or null key shows every drawing.
        filteredModelList = drawings;
      } else {
        for (Drawing drawing : drawings) {
          // This is a case-sensitive substring match: "Plan" matches "FloorPlan" but not
          // "floorplan".
          if (drawing.getName().contains(key)) {
            filteredModelList.add(drawing);
          }
        }
      }
      if (filteredModelList.isEmpty()) {
        emptyLayout.setVisibility(View.VISIBLE);
      } else {
        emptyLayout.setVisibility(View.GONE);
      }
      // The adapter's list is refilled in place rather than replaced, and every row is redrawn.
      adapter.getData().clear();
      adapter.getData().addAll(filteredModelList);
      adapter.notifyDataSetChanged();
      // Ends the spinner that onRefresh() may have started.
      swipeRefreshLayout.setRefreshing(false);
    }
  }

  public void refreshList() {
    // Each call posts its own runnable, so several calls within 300 ms each schedule a separate
    // FileListRefreshRunnable.
    handler.postDelayed(new FileListRefreshRunnable(this),300);
  }

  @Override
  public void onRefresh() {
    // filterDrawings() turns the spinner off once it rebuilds the list.
    swipeRefreshLayout.setRefreshing(true);
    fetchData();
  }

  private void setupItemClickListener() {
    recyclerView.addOnItemTouchListener(new DrawingItemClickListener(this));
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only an OK result for request code 0 reloads the list; all other codes and results are
    // ignored.
    if (requestCode == 0) {
      if (resultCode == Activity.RESULT_OK) {
        refreshList();
      }
    }
  }

  private void onVisible(){
  }

  @Override
  public void onHiddenChanged(boolean visible) {
    super.onHiddenChanged(visible);

    // Fragment passes true here when the fragment becomes hidden, so onVisible() runs when it is
    // shown again.
    if(!visible){
      onVisible();
    }
  }

  private void fetchData() {
    // Only "all_file" reloads through LoadDrawingsTask; other types use the delayed refreshList().
    if ("all_file".equals(fileType)) {
      new LoadDrawingsTask(this).execute();
    } else {
      refreshList();
    }
  }

  /**
   * Binds Drawing rows to item_file_list1 and keeps the expanded row in expandHelper across view
   * recycling.
   */
  static class FileListAdapter extends BaseDrawingAdapter<Drawing> {
    FileListAdapter.ExpandState expandHelper = new FileListAdapter.ExpandState();

    FileListAdapter(List<Drawing> data) {
      super(R.layout.item_file_list1, data);
    }

    @Override protected void convert(DrawingViewHolder helper, Drawing item) {
      // Holders are reused, so the expanded state is reapplied from the layout position on every
      // bind, without animation.
      int position = helper.getLayoutPosition();
      expandHelper.applyState(helper, position);

      // the holder is reused, so the selection is always reset here
      helper.getView(R.id.collect).setSelected(item.getCollect());
      // desc shows the size, then the time since opening, joined by two spaces.
      helper.setText(R.id.title, item.getName())
          .setText(R.id.desc,
              FileUtils.formatFileSize(item.getLength()) + "  " + FileUtils.formatTimeAgo(
                  item.getOpenTime()))
          .setOnClickListener(R.id.expand_activities_button, new FileListActionListener(this, helper))
          .addOnClickListener(R.id.expand_activities_button)
          .addOnClickListener(R.id.collect)
          .addOnClickListener(R.id.share)
          .addOnClickListener(R.id.delete)
          .addOnClickListener(R.id.more);
    }

    /**
     * Only forgets the expanded index; each row reflects this on its next bind.
     */
    void resetExpand() {
      expandHelper.reset();
    }

    static class ExpandState {

      /**
       * Layout position of the expanded row, or -1 when no row is expanded.
       */
      private int expandedPosition = -1;

      View getMenuView(com.syrerix.adapter.helper.base.BaseViewHolder viewHolder) {
        return viewHolder.getView(R.id.smMenuViewRight);
      }

      /**
       * Sets the arrow and menu visibility without animation, for rows that are being bound.
       */
      void applyState(com.syrerix.adapter.helper.base.BaseViewHolder viewHolder, int position) {
        if (position == expandedPosition) {
          viewHolder.setImageResource(R.id.expand_activities_button, R.drawable.ic_arrow_up);
          ViewVisibilityAnimator.showView(viewHolder, getMenuView(viewHolder), false);
        } else {
          ViewVisibilityAnimator.hideView(viewHolder, getMenuView(viewHolder), false);
          viewHolder.setImageResource(R.id.expand_activities_button, R.drawable.ic_arrow_down);
        }
      }

      void reset() {
        expandedPosition = -1;
      }

      /**
       * Trace: with row 2 expanded, tapping row 5 collapses row 2 if it is still laid out, then
       * expands row 5. Tapping row 5 again collapses it and sets -1. An old row that is off screen
       * is left for applyState() to collapse when it is bound again.
       */
      void toggle(com.syrerix.adapter.helper.base.BaseViewHolder viewHolder) {
        if (expandedPosition == viewHolder.getLayoutPosition()) {
          expandedPosition = -1;
          ViewVisibilityAnimator.hideView(viewHolder, getMenuView(viewHolder),
              true);
          viewHolder.setImageResource(R.id.expand_activities_button, R.drawable.ic_arrow_down);
        } else {
          // The item view's parent must be the RecyclerView, and the last expanded holder is null
          // when that row is not laid out.
          RecyclerView parent = (RecyclerView) viewHolder.itemView.getParent();
          com.syrerix.adapter.helper.base.BaseViewHolder lastViewHolder = (com.syrerix.adapter.helper.base.BaseViewHolder) parent.findViewHolderForLayoutPosition(expandedPosition);
          if (lastViewHolder != null) {
            ViewVisibilityAnimator.hideView(lastViewHolder, getMenuView(lastViewHolder),
                true);
            lastViewHolder.setImageResource(R.id.expand_activities_button, R.drawable.ic_arrow_down);
          }

          expandedPosition = viewHolder.getLayoutPosition();
          ViewVisibilityAnimator.showView(viewHolder, getMenuView(viewHolder), true);
          viewHolder.setImageResource(R.id.expand_activities_button, R.drawable.ic_arrow_up);
        }
      }
    }
  }
}
