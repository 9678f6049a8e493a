/*
 * Shows a tabbed pager of drawing-market lists, with one tab per category decoded from the JSON
 * "category" intent extra, and a drop-down popup of radio buttons for jumping to a tab. initView
 * parses the categories, then extractTabTitles and createFragments build a title array and a
 * fragment list that share the category's index, and TabPagerAdapter serves both to the ViewPager
 * and the tab strip. The add button opens and closes the popup, using isFilterOpen to choose and
 * popupWindow to reach the open popup. The options menu opens the search screen, or a dialog with
 * download, collection and upload listeners.
 */
package com.melreza.minicad.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.minicad.pojo.Category;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.ui.dialog.OneMoneyDialog;
import com.melreza.minicad.ui.fragment.CategoryFragment;
import com.melreza.minicad.ui.fragment.DrawingMarketFragment;
import com.melreza.minicad.utils.DeviceUtils;
import com.melreza.minicad.widget.PagerSlidingTabStrip;
import com.google.gson.Gson;
import com.oda_cad2.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 1块钱广场
 */
public class OneMoneyActivity extends ReceiverBaseActivity {
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.tab_slide) protected PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.view_pager) protected ViewPager mViewPager;
    @BindView(R.id.img_all) ImageView imgAll;
    /**
     * Decoded categories. Their order fixes the tab order, so index i in tabTitles, fragments and
     * the pager all refer to the same category.
     */
    private List<Category> categories;
    private String[] tabTitles;
    public List<CategoryFragment> fragments;
    /**
     * True while the filter popup is showing. onClick reads it to decide between building a new
     * popup and dismissing popupWindow.
     */
    boolean isFilterOpen = false;
    /**
     * Handler created with the activity and used to post the delayed scroll of the popup's list.
     */
    Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_money;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new OneMoneyFinishClick(this));

        // The intent must carry a JSON array under "category". Gson is given a Type rather than a
        // Class because a generic List<Category> cannot be named by a Class object. The two calls
        // after it index into the result.
        String json = getIntent().getStringExtra("category");
        Gson jsonUtil = new Gson();
        categories = jsonUtil.fromJson(json, new OneMoneyCategoryListType(this).getType());
        // Titles are built before the adapter is set. onClick treats a null tabTitles as not ready
        // and ignores taps.
        extractTabTitles(categories);
        createFragments();
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabPagerAdapter.setData(fragments, tabTitles);
        // The pager gets its adapter first, so the tab strip bound on the next line has pages and
        // titles to show.
        mViewPager.setAdapter(tabPagerAdapter);
        mTabStrip.setViewPager(mViewPager);
        mTabStrip.setTextSize(16);
        mTabStrip.setTextColorResource(R.color.blackDark);
        mViewPager.setCurrentItem(0);

    }

    /**
     * Copies each category name into tabTitles at the same index. An empty list gives a
     * zero-length array, which is still non-null for onClick.
     */
    private void extractTabTitles(List<Category> categories) {
        tabTitles = new String[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            tabTitles[i] = categories.get(i).getName();
        }
    }

    /**
     * Builds one DrawingMarketFragment per category, created from that category's id. For example,
     * three categories give fragments 0 to 2, matching tabTitles 0 to 2. Each call starts a new
     * list.
     */
    public void createFragments() {
        fragments = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            DrawingMarketFragment fragment = DrawingMarketFragment.newInstance(categories.get(i).getId());
            fragments.add(fragment);
        }

    }

    /**
     * Toggles the filter popup and does nothing until tabTitles exists. Opening swaps in the "on"
     * icon and builds a fresh popup. Closing restores the "off" icon and dismisses the popup kept
     * from the last open.
     */
    @OnClick(R.id.add)
    public void onClick(View v) {
        if (tabTitles != null) {
            if (!isFilterOpen) {//打开
                imgAll.setImageResource(R.drawable.bg_open_on);
                isFilterOpen = true;
                showFilterPopup(mTabStrip);

            } else {// 关闭
                imgAll.setImageResource(R.drawable.bg_open_off);
                isFilterOpen = !isFilterOpen;
                popupWindow.dismiss();
            }
        }
    }

    /**
     * The most recently shown filter popup, replaced on each open.
     */
    PopupWindow popupWindow;

    private void showFilterPopup(View anchor) {

        // init view
        final View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow_shop_on_all, null);
        RadioGroup colorGroup = view.findViewById(R.id.group_color);
        final ScrollView scrollView = view.findViewById(R.id.scrollview);
        // init view end

        View alpha_layout = view.findViewById(R.id.alpha);
        // Adds 10 dp of padding on every side of each tab chip.
        int paddingWidth = (int) DeviceUtils.dpToPx(10.0F);
        int paddingHeight = (int) DeviceUtils.dpToPx(10.0F);
        // Each button's id is set to its tab index, so the group's checked id equals a pager
        // position.
        for (int i = 0; i < tabTitles.length; i++) {
            RadioButton checkBox = new RadioButton(getApplicationContext());
            checkBox.setBackgroundResource(R.drawable.cb_white_black);
            checkBox.setButtonDrawable(R.color.transparent);
            checkBox.setTextColor(getResources().getColorStateList(R.color.color_black_white));
            checkBox.setPadding(paddingWidth, paddingHeight, paddingWidth, paddingHeight);
            checkBox.setId(i);
            checkBox.setText(tabTitles[i]);
            colorGroup.addView(checkBox);
        }

        // Checks the current page's button. For example, page 2 checks the button whose id is 2.
        colorGroup.check(mViewPager.getCurrentItem());

        // Runs one second later, after showAsDropDown below has put the view on screen.
        handler.postDelayed(new OneMoneyAutoScroller(this, scrollView), 1000);
        colorGroup.setOnCheckedChangeListener(new OneMoneyTabChangeListener(this));
        alpha_layout.setOnClickListener(new OneMoneyPopupCloseClick(this));

        // show popup view
        int width = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background drawable lets the outside-touchable setting dismiss the popup on
        // outside taps.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new OneMoneyPopupDismissListener(this));
        popupWindow.update();

        // on API 24, limit the popup height to the space below the anchor
        if (Build.VERSION.SDK_INT == 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // h is the screen height minus the anchor's bottom edge. For example, 1920 - 300 =
            // 1620 px.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
        }

        // Drops the popup directly below the tab strip passed in as the anchor.
        popupWindow.showAsDropDown(anchor);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_download, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Calls the non-public setOptionalIconsVisible through reflection so overflow items show their
     * icons. Any reflection failure is swallowed, and the menu then shows as usual.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (menu != null) {
            // An exact class comparison, so subclasses of MenuBuilder are skipped.
            if (menu.getClass() == android.support.v7.view.menu.MenuBuilder.class) {
                try {
                    Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                }
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Returns true for every item, handled or not, so no selection reaches the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.search:
                Intent intent = new Intent(this, OneMoneySearchLaterActivity.class);
                startActivity(intent);
                break;
            case R.id.more:
                OneMoneyDialog dialog = new OneMoneyDialog(this);
                dialog.show();
                // Each of the dialog's three actions gets its own listener bound to this activity.
                dialog.setDownloadListener(new OneMoneyDialogDownloadClick(this));
                dialog.setCollectionListener(new OneMoneyDialogCollectionClick(this));
                dialog.setUploadListener(new OneMoneyDialogUploadClick(this));
                break;
        }
        return true;
    }

    /**
     * Serves the pages and titles to the ViewPager. getItem reads the activity's fragments field,
     * while getCount and getPageTitle read what setData stored. In initView both refer to the same
     * list and array.
     */
    public class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        List<CategoryFragment> fragmentList;
        private String[] tabTitles;

        public TabPagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        public void setData(List<CategoryFragment> fragmentList, String[] tabTitles) {
            this.fragmentList = fragmentList;
            this.tabTitles = tabTitles;
        }

        @Override
        public android.support.v4.app.Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            // Reports zero pages until setData supplies a list.
            return fragmentList != null ? fragmentList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
