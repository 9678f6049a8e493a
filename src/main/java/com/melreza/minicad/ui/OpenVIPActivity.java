/*
 * VIP purchase screen with two plan cards filled from the first two entries of a plan list fetched
 * from the API. initView starts loadVipList, and its callback receives the plans. fillVipInfo
 * writes the titles, prices, struck-through original prices and tag badges into the cards. Tapping
 * a card records its index and price and highlights it. pay orders the chosen plan behind a
 * loading dialog, or shows a toast if no card with a positive price has been chosen.
 */
package com.melreza.minicad.ui;

import android.graphics.Paint;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.pojo.VIP;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.ui.dialog.LoadingDialog;
import com.melreza.minicad.widget.MoneyFormatter;
import com.melreza.minicad.widget.ToastUtils;
import com.oda_cad2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通VIP页
 */
public class OpenVIPActivity extends ReceiverBaseActivity {
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.bg_layout1) RelativeLayout layout1;
    @BindView(R.id.bg_layout2) RelativeLayout layout2;
    @BindView(R.id.title1) TextView title1;
    @BindView(R.id.title2) TextView title2;
    @BindView(R.id.price1) TextView price1;
    @BindView(R.id.price2) TextView price2;
    @BindView(R.id.original_price1) TextView originalPrice1;
    @BindView(R.id.original_price2) TextView originalPrice2;
    @BindView(R.id.img_top1) ImageView imgTop1;
    @BindView(R.id.img_top2) ImageView imgTop2;
    @BindView(R.id.img_bottom1) ImageView imgBottom1;
    @BindView(R.id.img_bottom2) ImageView imgBottom2;
    @BindView(R.id.money) TextView txtMoeny;

    /**
     * Zero until a card is tapped. pay treats any value at or below zero as no choice, so a plan
     * priced 0 also leads to the toast.
     */
    private double selectedPrice = 0;
    /**
     * Index into vipList of the tapped card, 0 or 1.
     */
    private int selectedIndex = 0;

    List<VIP> vipList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_vip;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new OpenVIPFinishClick(this));
        // strike through the original prices
        originalPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Starts empty, so the size check in fillVipInfo works before the API answers.
        vipList = new ArrayList<>();

        loadVipList();
    }

    /**
     * Runs only when vipList has entries, and then reads indexes 0 and 1: card 1 shows plan 0 and
     * card 2 shows plan 1. A plan whose tag is null or empty hides its top badge.
     */
    final void fillVipInfo() {
        if (vipList.size() > 0) {
            title1.setText(vipList.get(0).getTitle());
            title2.setText(vipList.get(1).getTitle());
            // MoneyFormatter is given null as its second argument for every price on this screen.
            price1.setText(MoneyFormatter.format(vipList.get(0).getMoney(), null));
            price2.setText(MoneyFormatter.format(vipList.get(1).getMoney(), null));
            originalPrice1.setText(MoneyFormatter.format(vipList.get(0).getOriginPrice(), null));
            originalPrice2.setText(MoneyFormatter.format(vipList.get(1).getOriginPrice(), null));
            if (TextUtils.isEmpty(vipList.get(0).getTag())) {
                imgTop1.setVisibility(View.GONE);
            } else {
                imgTop1.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(vipList.get(1).getTag())) {
                imgTop2.setVisibility(View.GONE);
            } else {
                imgTop2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows a loading dialog, then hands it and the plan to the order callback along with the
     * request.
     */
    private void buyVip(final VIP vip) {
        final LoadingDialog dlg = new LoadingDialog(this);
        dlg.show();
        ApiClient.getInstance().createOrder(vip.getId()).enqueue(new OpenVipOrderCallback(this, dlg, vip));
    }

    private void loadVipList() {
        ApiClient.getInstance().getVipList().enqueue(new OpenVipListCallback(this));
    }

    /**
     * For example, after tapping card 2 priced 30, selectedPrice is 30 and selectedIndex is 1, so
     * vipList.get(1) is ordered.
     */
    @OnClick(R.id.to_pay)
    public void pay() {
        if (selectedPrice <= 0) {
            ToastUtils.show(getResources().getString(R.string.choose_often));
        } else {
            buyVip(vipList.get(selectedIndex));
        }
    }

    /**
     * The cards are mutually exclusive. The tapped one gets the blue background and bottom marker,
     * the other is grayed with its marker hidden, and the total text shows the tapped plan's
     * price. This reads vipList directly, so the list must hold both plans before a tap.
     */
    @OnClick({R.id.bg_layout1, R.id.bg_layout2})
    public void openClick(View v) {
        switch (v.getId()) {
            case R.id.bg_layout1:
                selectedIndex = 0;
                layout1.setBackgroundResource(R.drawable.bg_blue_shape);
                layout2.setBackgroundResource(R.drawable.bg_gray_shape);
                imgBottom1.setVisibility(View.VISIBLE);
                imgBottom2.setVisibility(View.GONE);
                selectedPrice = vipList.get(0).getMoney();
                txtMoeny.setText(MoneyFormatter.format(vipList.get(0).getMoney(), null));
                break;
            case R.id.bg_layout2:
                selectedIndex = 1;
                layout2.setBackgroundResource(R.drawable.bg_blue_shape);
                layout1.setBackgroundResource(R.drawable.bg_gray_shape);
                imgBottom2.setVisibility(View.VISIBLE);
                imgBottom1.setVisibility(View.GONE);
                selectedPrice = vipList.get(1).getMoney();
                txtMoeny.setText(MoneyFormatter.format(vipList.get(1).getMoney(), null));
                break;
        }
    }
}
