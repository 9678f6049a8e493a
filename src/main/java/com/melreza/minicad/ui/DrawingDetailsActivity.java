/*
 * Shows one drawing's details: a header with title, date, counts, price, format, size and
 * uploader, above a list of preview images, plus collect, like and download buttons. initView
 * draws a first version from the JSON passed in the intent, then loadDetails asks the server for
 * the drawing by id and hands a loading dialog to the callback. Collect and like change their
 * icons at once and post the action on a background thread. These buttons and the download button
 * send a logged-out user to LoginActivity with request code 1, and a successful return reloads the
 * details. The download button opens the local file, starts the download dialog or places an
 * order, depending on the purchase state and whether the file is on disk.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.minicad.MyApp;
import com.melreza.minicad.PathConstants;
import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.pojo.DrawingDownload;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.ui.dialog.DownLoadDialog;
import com.melreza.minicad.ui.dialog.LoadingDialog;
import com.melreza.minicad.ui.drawing.BaseDrawingAdapter;
import com.melreza.minicad.ui.drawing.DrawingViewHolder;
import com.melreza.minicad.utils.FileUtils;
import com.melreza.minicad.widget.FloatingTextView;
import com.melreza.minicad.widget.MoneyFormatter;
import com.syrerix.adapter.helper.base.BaseViewHolder;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.oda_cad2.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class DrawingDetailsActivity extends ReceiverBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_collection)
    TextView tvCollection;
    @BindView(R.id.btn_praise)
    TextView tvPraise;
    @BindView(R.id.btn_download_now)
    TextView DownloadBuy;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.no_wifi)
    LinearLayout noWifi;

    /**
     * Parsed from the data extra. Gson gives null when the extra is missing, and the block that
     * seeds the buttons and header from it is then skipped.
     */
    private DrawingDownload detailInfo;
    /**
     * Id from the id extra, 0 when absent; used for the detail request and for the collect and
     * like actions.
     */
    private long drawingId;
    /**
     * Type from the intent; 1 hides the uploader's avatar and name and disables the header's
     * layout click.
     */
    private int drawingType;

    /**
     * Starts as an empty DrawingDownload, so its title stays empty until it is replaced;
     * isDrawingDownloaded relies on that to fall back to detailInfo.
     */
    DrawingDownload drawingInfo;
    DrawingPreviewAdapter adapter;
    /**
     * Backing list of the adapter that is shown; it starts empty.
     */
    List<DrawingDownload.FilePreviews> previews;
    static class DrawingPreviewAdapter extends BaseDrawingAdapter<DrawingDownload.FilePreviews> {

        /**
         * Every preview shows bg_default while loading, on error and for an empty URL.
         * resetViewBeforeLoading clears a recycled row's old image first, and results are cached
         * in memory and on disk.
         */
        DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.bg_default)
                .showImageForEmptyUri(R.drawable.bg_default)
                .showImageOnLoading(R.drawable.bg_default)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();

        public DrawingPreviewAdapter(int layoutResId, List<DrawingDownload.FilePreviews> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(DrawingViewHolder helper, DrawingDownload.FilePreviews item) {
            ImageView img = helper.getView(R.id.img);
            ImageLoader.getInstance().displayImage(item.getImgUrl(), img, imageOptions);
        }
    }
    FloatingTextView likeBadge;

    /**
     * Local collect and like state; onClick flips these flags, and updateButtons overwrites them
     * from the given data.
     */
    private boolean collected = false;
    private boolean liked = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_drawing_details;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new DetailsCloseListener(this));

        // One floating badge is created per screen and reused for every collect or like animation.
        likeBadge = new FloatingTextView(this);

        layout.setVisibility(View.VISIBLE);
        noWifi.setVisibility(View.GONE);
        drawingInfo = new DrawingDownload();
        previews = new ArrayList<>();

        downloadDialog = new DownLoadDialog(this);

        drawingId = getIntent().getLongExtra("id", 0);
        drawingType = getIntent().getIntExtra("type", 0);

        Gson gson = new Gson();
        detailInfo = gson.fromJson(getIntent().getStringExtra("data"), DrawingDownload.class);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The header is inflated with no parent and is added to the adapter as its header below.
        itemHolder = new DetailsViewHolder(this, LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_head_draw_details, null));
        if (detailInfo != null) {
            collected = detailInfo.isCollected();
            liked = detailInfo.isLiked();
            adapter = new DrawingPreviewAdapter(R.layout.item_draw_details, detailInfo.getFilePreviews());
            bindDetails(detailInfo);

            // Button state depends on the user, so it is applied from the intent data only when
            // someone is logged in.
            if(MyApp.getInstance().isLoggedIn()){
                updateButtons(detailInfo);
            }
        }

        // The header is added before the adapter is attached, so it shows even while previews is
        // still empty.
        adapter = new DrawingPreviewAdapter(R.layout.item_draw_details, previews);
        adapter.addHeaderView(itemHolder.itemView);
        recyclerView.setAdapter(adapter);
        loadDetails();
    }
    /**
     * Both flags are copied from the given data whichever branch runs; each branch only picks the
     * matching icon and label.
     */
    void updateButtons (DrawingDownload download){
        if(download.isCollected()){
            collected = download.isCollected();
            setTopDrawable(R.drawable.bg_collection_on, tvCollection);
            tvCollection.setText(getResources().getString(R.string.collected));
        }else{
            collected = download.isCollected();
            setTopDrawable(R.drawable.bg_collection_off, tvCollection);
            tvCollection.setText(getResources().getString(R.string.file_collection));
        }


        if(download.isLiked()){
            liked = download.isLiked();
            setTopDrawable(R.drawable.bg_praise_on, tvPraise);
            tvPraise.setText(getResources().getString(R.string.liked));
        }else{
            liked = download.isLiked();
            setTopDrawable(R.drawable.bg_praise_off, tvPraise);
            tvPraise.setText(getResources().getString(R.string.like));
        }

    }

    BaseViewHolder itemHolder;
    void bindDetails(DrawingDownload downloadDetails) {
        DisplayImageOptions avatarlOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.bg_default_photo)
                .showImageForEmptyUri(R.drawable.bg_default_photo)
                .showImageOnLoading(R.drawable.bg_default_photo)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();

        // The fee label and amount are set only for a positive price; otherwise the header keeps
        // what the layout shows.
        if (downloadDetails.getPrice() > 0) {
            itemHolder.setText(R.id.money_fees, getString(R.string.download_fees));
            itemHolder.setText(R.id.txt_download_money, MoneyFormatter.format(downloadDetails.getPrice(), null));
        }
        if(drawingType==1){
            itemHolder.getView(R.id.layout).setEnabled(false);
            itemHolder.setVisible(R.id.from_photo, false);
            itemHolder.setVisible(R.id.user, false);
        }else{
            itemHolder.getView(R.id.layout).setEnabled(true);
            itemHolder.setVisible(R.id.from_photo, true);
            itemHolder.setVisible(R.id.user, true);
        }

        if (!TextUtils.isEmpty(downloadDetails.getFileSize())) {
            itemHolder.setText(R.id.txt_file_size, getString(R.string.filesize)+downloadDetails.getFileSize());
        }
        if (!TextUtils.isEmpty(downloadDetails.getUserAccount().getNick())) {
            itemHolder.setText(R.id.user, downloadDetails.getUserAccount().getNick() + getString(R.string.of_drawings));
        }
        ImageLoader.getInstance().displayImage(downloadDetails.getUserAccount().getAvatar(), (ImageView) itemHolder.getView(R.id.from_photo), avatarlOptions);
        itemHolder.setText(R.id.txt_file_format, getString(R.string.file_format) + downloadDetails.getFileType());
        itemHolder.setText(R.id.draw_details_title, downloadDetails.getTitle());
        // The add time is formatted as year-month-day in the device's default locale.
        itemHolder.setText(R.id.draw_details_time, new SimpleDateFormat("yyyy-MM-dd").format(downloadDetails.getAddTime()));
        itemHolder.setText(R.id.txt_view_count, getString(R.string.view_number) + downloadDetails.getSeeCount());
        itemHolder.setText(R.id.praise_count, getString(R.string.praise_count) + downloadDetails.getLikeCount());

        // The button reads open only when the drawing is bought and its file is on disk; every
        // other case offers a download.
        if (downloadDetails.isHasBuy()) {
            if (isDrawingDownloaded()) {
                DownloadBuy.setText(getString(R.string.file_open));
            } else {
                DownloadBuy.setText(getString(R.string.download_now));
            }
        } else {
            DownloadBuy.setText(getString(R.string.download_now));
        }

        // The header's layout click goes to SearchClickListener; for type 1 the view was disabled
        // above, so it receives no clicks.
        itemHolder.setOnClickListener(R.id.layout, new SearchClickListener(this));
    }

    @OnClick({R.id.btn_collection, R.id.btn_praise})
    public void onClick(final View view) {
        // Only the two TextView buttons are routed here, so the cast holds.
        final TextView tv = (TextView) view;

        switch (view.getId()) {
            case R.id.btn_collection://收藏
                // A logged-out tap leaves the state unchanged: the break skips both the toggle and
                // the request.
                if (!MyApp.getInstance().isLoggedIn()) {
                    Intent login = new Intent(this, LoginActivity.class);

                    startActivityForResult(login, 1);
                    break;
                }
                if (collected) {
                    // This repeats setTopDrawable inline because the same drawable is reused as
                    // the badge icon in the other branch.
                    Drawable drawable = getResources().getDrawable(R.drawable.bg_collection_off);
                    drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv.setCompoundDrawables(null, drawable, null, null);
                    tvCollection.setText(getResources().getString(R.string.file_collection));
                    collected = false;

                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.bg_collection_on);
                    drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv.setCompoundDrawables(null, drawable, null, null);

                    likeBadge.setIcon(drawable);
                    likeBadge.showAt(tv);

                    tvCollection.setText(getResources().getString(R.string.collected));
                    collected = true;
                }

                // The same collect action is sent whether collecting or uncollecting, after the
                // local state has already changed.
                sendAction(drawingId, "collect");

                break;
            case R.id.btn_praise://赞
                if (!MyApp.getInstance().isLoggedIn()) {
                    Intent login = new Intent(this, LoginActivity.class);

                    startActivityForResult(login, 1);
                    break;
                }
                if (liked) {
                    setTopDrawable(R.drawable.bg_praise_off, tv);
                    tvPraise.setText(getResources().getString(R.string.like));
                    liked = false;
                } else {
                    setTopDrawable(R.drawable.bg_praise_on, tv);

                    likeBadge.show("+1", Color.parseColor("#DBE52F"), 12);
                    likeBadge.showAt(tv);

                    tvPraise.setText(getResources().getString(R.string.liked));
                    liked = true;
                }

                sendAction(drawingId, "like");

                break;
            default:
                break;
        }
    }

    private void sendAction(final long id, final String action) {
        // Each tap starts a new plain thread; DrawingActionTask gets this activity, the id and the
        // action name.
        new Thread(new DrawingActionTask(this, id, action)).start();
    }

    private void setTopDrawable(int resId, TextView tv) {
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; with empty bounds the icon would not be drawn.
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, drawable, null, null);
    }
    @Override
    protected void initData() {
        // The listener is installed through a static method, which is why onDestroy clears it
        // again.
        ApiClient.setProgressListener(new DetailsProgressListener(this));
    }

    private boolean isDrawingDownloaded() {
        try {
            File downlaodFile;
            // Before the server data arrives, drawingInfo's title is empty, so the title from the
            // intent is used; afterwards drawingInfo's title wins. For a title of Plan the path is
            // MARKET_DIR followed by Plan.dwg.
            if (detailInfo != null && TextUtils.isEmpty(drawingInfo.getTitle())) {
                downlaodFile = new File(PathConstants.MARKET_DIR + detailInfo.getTitle() + ".dwg");
            } else {
                downlaodFile = new File(PathConstants.MARKET_DIR + drawingInfo.getTitle() + ".dwg");
            }
            return downlaodFile.exists();
        } catch (Exception e) {
            return false;
        }
    }

    public void loadDetails() {
        // A fresh dialog is shown for each request and handed to the callback together with this
        // activity.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        ApiClient.getInstance().getDrawingDetail(drawingId).enqueue(new DetailsInfoCallback(this, loadingDialog));
    }

    @OnClick(R.id.no_wifi)
    public void noWifiRefresh() {
        loadDetails();
    }

    @OnClick(R.id.btn_download_now)
    public void downloadOnClick(View view) {
        //Go to login mode
        if (!MyApp.getInstance().isLoggedIn()) {
            Intent login = new Intent(this, LoginActivity.class);

            startActivityForResult(login, 1);
            return;
        }

        //Logined
        if (drawingInfo != null) {
            // A bought drawing opens if its file is present and otherwise starts the download
            // dialog; an unbought one places an order by id, handled by OrderCallback.
            if (drawingInfo.isHasBuy()) {
                if (isDrawingDownloaded()) {
                    FileUtils.openDrawing(this, new Drawing(new File(PathConstants.MARKET_DIR, drawingInfo.getTitle() + ".dwg")));
                } else {
                    showDownloadDialog();
                }
            } else {
                ApiClient.getInstance().placeOrder(drawingInfo.getId()).enqueue(new OrderCallback(this));
            }
        }
    }

    DownLoadDialog downloadDialog;
    private void showDownloadDialog() {
        // onDestroy sets the dialog to null, so it is rebuilt here when missing.
        if (downloadDialog == null) {
            downloadDialog = new DownLoadDialog(this);
        }

        // A new Handler on the calling thread runs DownloadStarter 1000 ms later.
        new Handler().postDelayed(new DownloadStarter(this), 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the login request with a successful result reloads, so the details are fetched
        // again after logging in.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            loadDetails();
        }
    }
    @Override
    protected void onDestroy() {
        // Clearing the listener and the dialog drops references that were built with this
        // activity.
        ApiClient.setProgressListener(null);
        downloadDialog = null;
        super.onDestroy();
    }

    Call downloadCall;

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before finishing so the caller receives it; a download call that was
        // stored is then cancelled.
        setResult(RESULT_OK);
        super.onBackPressed();
        if(downloadCall!=null){
            downloadCall.cancel();
        }
    }
}
