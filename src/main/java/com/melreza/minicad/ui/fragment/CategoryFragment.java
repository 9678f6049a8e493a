/*
 * Pairs a ListLoader with the drawing adapter: the loader drives refresh and paging and asks
 * onPageRequested for a page number, and the API result goes back to it through PageCallback. The
 * adapter starts without data and is filled only through the loader. Details are opened for a
 * result with request code 1, and only an OK result reloads.
 */
package com.melreza.minicad.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.melreza.minicad.api.ApiCallback;
import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.pojo.AppError;
import com.melreza.minicad.pojo.DrawingDownload;
import com.melreza.minicad.ui.DrawingDetailsActivity;
import com.melreza.minicad.ui.base.BaseFragment;
import com.melreza.minicad.ui.drawing.DrawingListAdapter;
import com.melreza.minicad.ui.drawing.DrawingViewHolder;
import com.melreza.minicad.utils.ListLoader;
import com.oda_cad2.R;
import com.syrerix.adapter.helper.base.ItemAdapter;
import com.syrerix.adapter.helper.base.listener.ItemClickListener;

import java.util.List;

/**
 * Two-column, paged grid of the market drawings of the "type" argument (a category id, or "down",
 * "collect", "up" for the user's bought, favourite and uploaded drawings), as the search screen
 * shows them. A tap opens the details; coming back from them reloads the first page.
 */
public class CategoryFragment extends BaseFragment implements ListLoader.PageLoadListener {
    /**
     * Created in initViews; openDetails reads its data, so taps index the rows the loader has
     * added.
     */
    DrawingListAdapter adapter;
    /**
     * Null until initViews runs, which is why refresh checks it.
     */
    ListLoader<DrawingDownload> listLoader;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_drawing_market;
    }

    @Override
    protected void initViews(View root) {
        SwipeRefreshLayout swipeRefreshLayout = root.findViewById(R.id.swipe_refresh);
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        // Two columns, so position 3 is the second cell of the second row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new DrawingListAdapter(R.layout.item_one_money_list, null);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new ItemClickListener() {
            @Override
            public void performItemClick(ItemAdapter itemAdapter, View view, int position) {
                openDetails(position);
            }
        });
        listLoader = new ListLoader<>(swipeRefreshLayout, recyclerView, adapter);
        listLoader.setEmptyViewHolder(new DrawingViewHolder(View.inflate(context, R.layout.view_empty, null)));
        listLoader.setLoadListener(this);
        listLoader.loadFirstPage();
    }

    /**
     * Reloads from the first page; does nothing before the view exists.
     */
    public void refresh() {
        if (listLoader != null) {
            listLoader.loadFirstPage();
        }
    }

    @Override
    public void onPageRequested(int page) {
        // Page size is taken from the loader, so the request and the loader's idea of a full page
        // always match.
        ApiClient.getInstance().getDrawingList(getArguments().getString("type"), page, listLoader.getPageSize())
                .enqueue(new PageCallback(listLoader));
    }

    void openDetails(int position) {
        // The position comes from the tap listener and indexes the adapter's current data.
        DrawingDownload drawing = adapter.getData().get(position);
        // As the search screen: only positive ids open, with the id and the item as JSON.
        if (drawing.getId() > 0) {
            Intent intent = new Intent(context, DrawingDetailsActivity.class);
            intent.putExtra("id", drawing.getId());
            intent.putExtra("data", new Gson().toJson(drawing));
            // Request code 1 is matched in onActivityResult.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes or a cancelled result leave the list as it is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            listLoader.loadFirstPage();
        }
    }

    /**
     * Hands one page, or the failure, to the loader.
     */
    static class PageCallback extends ApiCallback<List<DrawingDownload>> {
        final ListLoader<DrawingDownload> loader;

        PageCallback(ListLoader<DrawingDownload> loader) {
            this.loader = loader;
        }

        @Override
        public void onSuccess(List<DrawingDownload> data) {
            loader.onDataLoaded(data);
        }

        @Override
        public void onError(AppError error) {
            // Only the failure is passed on; the AppError itself is not given to the loader.
            loader.onLoadFailed();
        }
    }
}
