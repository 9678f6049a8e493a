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

  String fileType;
  FileListAdapter adapter;
  SearchView searchView;
  List<Drawing> drawings;

  private BroadcastReceiver updateReceiver = null;
  private Property sortProperty = null;
  private boolean sortAscending = false;
  Handler handler = new Handler();


  @Override
  protected int getLayoutId() {
    return R.layout.fragment_file_list;
  }

  /**
   * The type string chooses the data source in loadDrawings: "collect", "recent_open", "all_file",
   * or anything else for every drawing. It must not be null.
   */
  public static FileListFragment newInstance(String type) {
    FileListFragment fragment = new FileListFragment();
    Bundle args = new Bundle();
    args.putString("type", type);
    fragment.b(args);
    return fragment;
  }

  @Override /*Fragment*/
  public void d(Bundle savedInstanceState) {
    super.d(savedInstanceState);
    fileType = b().getString("type");
    b(true);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    onVisible();

    swipeRefreshLayout.setOnRefreshListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    adapter = new FileListAdapter(null);
    recyclerView.a(new ListDividerDecoration(context, 0));
    recyclerView.setAdapter(adapter);
    refreshList();
    setupScrollListener();

    // The receiver listens for the file_update broadcast. The field holds only the most recent
    // receiver, which is the one m() unregisters.
    updateReceiver = new FileUpdateReceiver(this);
    c().registerReceiver(updateReceiver,
        new IntentFilter("com.melreza.minicad.action.file_update"));
  }

  @Override /*Fragment*/ public void m() {
    super.m();
    if (updateReceiver != null) {
      c().unregisterReceiver(updateReceiver);
    }
  }

  @Override/*Fragment*/public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.main, menu);

    searchView = (SearchView) menu.findItem(R.id.search).getActionView();
    searchView.setQueryHint(a(R.string.hint_search_key_words));
    searchView.setOnQueryTextListener(this);
    searchView.setOnCloseListener(this);
  }

  /**
   * Closing the search reloads the list, which drops any filter. Returning false keeps
   * SearchView's default close behaviour.
   */
  @Override public boolean onClose() {
    refreshList();
    return false;
  }


  @Override public boolean a_(String query) {
    searchView.clearFocus();
    return false;
  }

  /**
   * Filtering runs on every keystroke against the drawings field, without querying the database.
   */
  @Override public boolean b(String newText) {
    filterDrawings(newText);
    return false;
  }

  /*Fragment*/
  @Override public void a(Menu menu) {
    super.a(menu);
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


  @Override public boolean a(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.clear:{
        // Clearing unsets openTime or collect rather than deleting rows. The rows are written back
        // in one transaction before the reload.
        for (Drawing drawing : adapter.i()) {
          if("recent_open".equals(fileType)){
            drawing.setOpenTime(null);
          }else if("collect".equals(fileType)){
            drawing.setCollect(false);
          }
        }
        DatabaseManager.getInstance().getDaoSession().getDrawingDao().updateInTx(adapter.i());
        refreshList();
        return true;
      }
      case R.id.sort_time: {
        // Choosing the active key flips the direction, and choosing a new key resets it. Time
        // starts descending, while name and size start ascending. For example, name, name, size
        // gives ascending, descending, ascending.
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
    // Id is the fallback key. Because sortAscending starts false, the first all_file load without
    // a user choice is ordered by Id descending.
    if (sortProperty == null) {
      sortProperty = DrawingDao.Properties.Id;
    }
    // Switching on a null String throws NullPointerException, so fileType must already be read
    // from the arguments. Only all_file applies sortProperty and sortAscending.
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
    // If no list has been loaded yet, the call does nothing, and the refresh indicator is left as
    // it is.
    if(drawings != null){
      // An empty key shows the whole list. Matching is a case-sensitive substring test on the
      // name, so "Plan" does not match "floor plan".
      if (TextUtils.isEmpty(key)) {
        filteredModelList = drawings;
      } else {
        for (Drawing drawing : drawings) {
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
      adapter.i().clear();
      adapter.i().addAll(filteredModelList);
      adapter.c();
      swipeRefreshLayout.setRefreshing(false);
    }
  }

  public void refreshList() {
    // Each call posts its own delayed runnable. Calls within 300 ms are not merged, so the list
    // can reload several times.
    handler.postDelayed(new FileListRefreshRunnable(this),300);
  }

  @Override
  public void onRefresh() {
    swipeRefreshLayout.setRefreshing(true);
    fetchData();
  }

  private void setupScrollListener() {
    recyclerView.a(new DrawingItemClickListener(this));
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 0 with RESULT_OK triggers a reload. Cancelled or other results leave the
    // list unchanged.
    if (requestCode == 0) {
      if (resultCode == Activity.RESULT_OK) {
        refreshList();
      }
    }
  }

  private void onVisible(){
  }

  @Override
  public void a(boolean visible) {
    super.a(visible);

    if(!visible){
      onVisible();
    }
  }

  private void fetchData() {
    // Only all_file reloads through the background task. Other types go through the delayed
    // refresh.
    if ("all_file".equals(fileType)) {
      new LoadDrawingsTask(this).execute();
    } else {
      refreshList();
    }
  }

  static class FileListAdapter extends BaseDrawingAdapter<Drawing> {
    /**
     * At most one row's action menu is open at a time. Its position is kept here, not on the
     * holder.
     */
    FileListAdapter.ExpandState expandHelper = new FileListAdapter.ExpandState();

    FileListAdapter(List<Drawing> data) {
      super(R.layout.item_file_list1, data);
    }

    @Override protected void a(DrawingViewHolder helper, Drawing item) {
      int position = helper.e();
      // State is reapplied on every bind because holders are recycled. Without this, a reused
      // holder could show another row's open menu.
      expandHelper.applyState(helper, position);

      // the holder is reused, so the selection is always reset here
      helper.d(R.id.collect).setSelected(item.getCollect());
      helper.a(R.id.title, item.getName())
          .a(R.id.desc,
              FileUtils.formatFileSize(item.getLength()) + "  " + FileUtils.formatTimeAgo(
                  item.getOpenTime()))
          .a(R.id.expand_activities_button, new FileListActionListener(this, helper))
          .c(R.id.expand_activities_button)
          .c(R.id.collect)
          .c(R.id.share)
          .c(R.id.delete)
          .c(R.id.more);
    }

    void resetExpand() {
      expandHelper.reset();
    }

    static class ExpandState {

      /**
       * -1 means no row is expanded.
       */
      private int expandedPosition = -1;

      View getMenuView(com.a.a.a.a.d_2 viewHolder) {
        return viewHolder.d(R.id.smMenuViewRight);
      }

      void applyState(com.a.a.a.a.d_2 viewHolder, int position) {
        if (position == expandedPosition) {
          viewHolder.b(R.id.expand_activities_button, R.drawable.ic_arrow_up);
          // Changes made at bind time are not animated; only toggle animates.
          ViewVisibilityAnimator.showView(viewHolder, getMenuView(viewHolder), false);
        } else {
          ViewVisibilityAnimator.hideView(viewHolder, getMenuView(viewHolder), false);
          viewHolder.b(R.id.expand_activities_button, R.drawable.ic_arrow_down);
        }
      }

      void reset() {
        expandedPosition = -1;
      }

      void toggle(com.a.a.a.a.d_2 viewHolder) {
        if (expandedPosition == viewHolder.e()) {
          expandedPosition = -1;
          ViewVisibilityAnimator.hideView(viewHolder, getMenuView(viewHolder),
              true);
          viewHolder.b(R.id.expand_activities_button, R.drawable.ic_arrow_down);
        } else {
          RecyclerView parent = (RecyclerView) viewHolder.a.getParent();
          // The lookup may return no holder for the previous position, hence the null check. In
          // that case the row appears closed on its next bind through applyState, because
          // expandedPosition has already moved on.
          com.a.a.a.a.d_2 lastViewHolder = (com.a.a.a.a.d_2) parent.b(expandedPosition);
          if (lastViewHolder != null) {
            ViewVisibilityAnimator.hideView(lastViewHolder, getMenuView(lastViewHolder),
                true);
            lastViewHolder.b(R.id.expand_activities_button, R.drawable.ic_arrow_down);
          }

          expandedPosition = viewHolder.e();
          ViewVisibilityAnimator.showView(viewHolder, getMenuView(viewHolder), true);
          viewHolder.b(R.id.expand_activities_button, R.drawable.ic_arrow_up);
        }
      }
    }
  }
}
