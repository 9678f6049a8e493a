/*
 * Shows the current user's VIP status and offers a way to OpenVIPActivity. initView reads the user
 * from MyApp for each field and fills nothing in when no user is set. A VIP user gets a badge
 * beside the name, renewal texts on both clickable views and the expiry date. A non-VIP user gets
 * a different badge, opening texts and a hidden date line. Both clickable texts start the same
 * activity.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.minicad.MyApp;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.oda_cad2.R;

import java.text.SimpleDateFormat;

/**
 * 我的vip界面
 */
public class MyVIPActivity extends ReceiverBaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.btn_vip)
    TextView btnVip;
    @BindView(R.id.to_vip)
    TextView toVip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_vip;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new MyVIPBackClick(this));
        if (MyApp.getInstance().getCurrentUser() != null) {
            txtName.setText(MyApp.getInstance().getCurrentUser().getName());
            if (MyApp.getInstance().getCurrentUser().isCadseeVip()){
                txtTime.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_vip_off);
                // setCompoundDrawables draws a drawable at the bounds it already has, so the
                // bounds are set to its minimum size first; without them the badge would not
                // appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                txtName.setCompoundDrawables(null, null, drawable, null);
                txtName.setCompoundDrawablePadding(2);
                toVip.setText(getResources().getString(R.string.renewal_vip));
                btnVip.setText(getResources().getString(R.string.renewal));
                // The end time is formatted as year, month and day joined by dashes. Only the text
                // from the second setText call stays on screen: the vip_member_to string followed
                // by that date.
                String time = new SimpleDateFormat("yyyy-MM-dd").format(MyApp.getInstance().getCurrentUser().getCadseeEndTime());
                txtTime.setText(time + getResources().getString(R.string.expire));
                txtTime.setText(getResources().getString(R.string.vip_member_to)+time);
            }else {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_vip_on);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                txtName.setCompoundDrawables(null, null, drawable, null);
                toVip.setText(getResources().getString(R.string.open_vip));
                txtTime.setVisibility(View.GONE);
                btnVip.setText(getResources().getString(R.string.vip_open));
            }
        }
    }


    @OnClick({R.id.to_vip,R.id.btn_vip})
    public void onClick(View view){
        // Both ids fall through to the same case, so either view opens OpenVIPActivity.
        switch (view.getId()){
            case R.id.to_vip:
            case R.id.btn_vip:
                startActivity(new Intent(this,OpenVIPActivity.class));
                break;
        }
    }
}
