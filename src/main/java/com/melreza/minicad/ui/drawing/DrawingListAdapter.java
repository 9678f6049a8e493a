/*
 * Binds each DrawingDownload to a card row showing the title, view and like counts, edit date,
 * uploader avatar and a cover thumbnail. Counts at or above a threshold are shown in thousands
 * with one decimal and a k suffix; smaller counts appear as plain integers. Images load through
 * the shared Universal Image Loader instance with two static option sets, one using the cover
 * placeholder and one using the avatar placeholder. Both option sets are shared by every adapter
 * instance.
 */
package com.melreza.minicad.ui.drawing;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.melreza.minicad.pojo.DrawingDownload;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.oda_cad2.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 共享图纸类适配器
 */
public class DrawingListAdapter extends BaseDrawingAdapter<DrawingDownload> {
    private static final DisplayImageOptions coverImageOptions;
    private static final DisplayImageOptions avatarImageOptions;
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private int extraMode;

    static {
        // resetViewBeforeLoading clears a recycled ImageView before the new image loads, so the
        // row does not keep showing the previous item's picture meanwhile. Images are cached both
        // in memory and on disk.
        coverImageOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.bg_default)
                .showImageForEmptyUri(R.drawable.bg_default)
                .showImageOnLoading(R.drawable.bg_default)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        avatarImageOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.bg_default_photo)
                .showImageForEmptyUri(R.drawable.bg_default_photo)
                .showImageOnLoading(R.drawable.bg_default_photo)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    public DrawingListAdapter(int layoutResId, List<DrawingDownload> data) {
        super(layoutResId, data);
    }

    public DrawingListAdapter(int layoutResId, List<DrawingDownload> data, int mode) {
        super(layoutResId, data);
        this.extraMode = mode;
    }

    @Override
    public int addHeaderView(View view) {
        return super.addHeaderView(view);

    }

    @Override
    protected void convert(DrawingViewHolder helper, DrawingDownload item) {
        CardView cardView = helper.getView(R.id.cardview);
        // Both values are in pixels, not dp, and they are set on every bind.
        cardView.setRadius(8);
        cardView.setCardElevation(10.f);
        helper.setText(R.id.title, item.getTitle());
        // For example, 12345 views gives 12.345, which DecimalFormat "0.0" renders as "12.3k"; 999
        // views stay "999".
        if (item.getSeeCount() >= 1000) {
            float number = (float) item.getSeeCount() / 1000;
            DecimalFormat decimalFormat = new DecimalFormat("0.0");

            helper.setText(R.id.look_count, decimalFormat.format(number) + "k");
        } else {
            helper.setText(R.id.look_count, item.getSeeCount() + "");
        }

        // Uses the same k formatting as the view count, with 999 as the threshold; for example,
        // 1234 likes show as "1.2k".
        if (item.getLikeCount() >= 999) {
            float number = (float) item.getLikeCount() / 1000;
            DecimalFormat decimalFormat = new DecimalFormat("0.0");

            helper.setText(R.id.praise, decimalFormat.format(number) + "k");
        } else {
            helper.setText(R.id.praise, item.getLikeCount() + "");
        }

        helper.setText(R.id.time, dateFormat.format(item.getEditTime()));
        // The avatar option set shows the photo placeholder while loading, on failure, or when the
        // avatar URL is empty.
        ImageLoader.getInstance().displayImage(item.getUserAccount().getAvatar(), (ImageView) helper.getView(R.id.from_photo), avatarImageOptions);

        // Only the first preview becomes the cover. With no previews, the empty-URI placeholder
        // replaces the cover a recycled row showed.
        if (item.getFilePreviews().size() > 0) {
            ImageLoader.getInstance().displayImage(item.getFilePreviews().get(0).getThumbUrl(), (ImageView) helper.getView(R.id.img), coverImageOptions);
        } else {
            ImageLoader.getInstance().displayImage(null, (ImageView) helper.getView(R.id.img), coverImageOptions);
        }


    }
}
