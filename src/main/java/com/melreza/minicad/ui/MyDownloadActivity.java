/*
 * Hosts up to three DrawingMarketFragment lists, keyed "down", "collect" and "up", in the R.id.fm
 * container, and shows one at a time. initView reads the "state" and "type" intent extras. State
 * 1, 2 or 3 sets the title and opens one list with the radio group hidden; any other state shows
 * the group, so the purchase and collection buttons can switch lists. showFragment creates each
 * fragment on its first request and afterwards only shows it, after hideFragments has hidden the
 * ones already added.
 */
package com.melreza.minicad.ui;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.ui.fragment.DrawingMarketFragment;
import com.oda_cad2.R;

public class MyDownloadActivity extends ReceiverBaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.purchase)
    RadioButton rbPurchase;
    @BindView(R.id.collection)
    RadioButton rbCollection;
    @BindView(R.id.group)
    RadioGroup mGroup;

    /**
     * Each fragment stays null until showFragment first asks for its tag, and the same instance is
     * reused for the rest of the activity's life.
     */
    private DrawingMarketFragment collectFragment;/** 收藏*/
    private DrawingMarketFragment downloadFragment;/** 下载*/
    private DrawingMarketFragment uploadFragment;/** 上传*/


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_download;
    }
    /**
     * 1：我的下载
     * 2：我的收藏
     * 3: 我的上传
     * */
    private int state;
    /**
     * 1：购买
     * 2：收藏
     */
    private int  type;
    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Missing extras default to 0, which matches no state branch and so leaves the radio group
        // visible.
        state =getIntent().getIntExtra("state",0);
        type =getIntent().getIntExtra("type",0);
        mGroup.setVisibility(View.GONE);
        if (state==1){
            getSupportActionBar().setTitle(getResources().getString(R.string.my_download));

            showFragment("down");
        }else if (state==2){
            getSupportActionBar().setTitle(getResources().getString(R.string.my_collection));
            showFragment("collect");

        }else if (state==3){
            getSupportActionBar().setTitle(getResources().getString(R.string.my_upload));
            showFragment("up");
        }else {
            mGroup.setVisibility(View.VISIBLE);

        }

        // type is checked separately from state; with state 0 and type 2, the group is shown, the
        // collection list is added and its radio button is checked.
        if (type==1){
            showFragment("down");
            rbPurchase.setChecked(true);
        }
        if (type==2){
            showFragment("collect");
            rbCollection.setChecked(true);

        }
    }




    @OnClick({R.id.purchase,R.id.collection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.purchase:
                showFragment("down");
                break;
            case R.id.collection:
                showFragment("collect");
                break;
        }
    }

    /**
     * Every call builds and commits its own transaction; a tag that matches no case adds nothing
     * but still commits the hides.
     */
    private void showFragment(String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        // The first "down" call creates the fragment and adds it; a later "down" call only shows
        // the existing instance, so its state is kept.
        switch (tag) {
            case "collect":
                if (collectFragment== null) {
                    collectFragment = DrawingMarketFragment.newInstance("collect");
                    transaction.add(R.id.fm, collectFragment);
                } else {
                    transaction.show(collectFragment);
                }
                break;
            case "down":
                if (downloadFragment == null) {
                    downloadFragment = DrawingMarketFragment.newInstance("down");
                    transaction.add(R.id.fm, downloadFragment);
                } else {
                    transaction.show(downloadFragment);
                }
                break;
            case "up":
                if (uploadFragment == null) {
                    uploadFragment = DrawingMarketFragment.newInstance("up");
                    transaction.add(R.id.fm, uploadFragment);
                } else {
                    transaction.show(uploadFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Each fragment that already exists has refresh called on it before it is hidden; fragments
     * that are still null are skipped.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (downloadFragment != null) {
            downloadFragment.refresh();
            transaction.hide(downloadFragment);
        }
        if (collectFragment != null) {
            collectFragment.refresh();
            transaction.hide(collectFragment);
        }


    }

    /**
     * Returns true for every item, so none is passed on to the superclass; the home arrow ends the
     * activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }
}
