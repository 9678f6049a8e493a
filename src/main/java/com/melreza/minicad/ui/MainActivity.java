/*
 * Home screen with a navigation drawer and three FileListFragment tabs (all files, recent,
 * favorites), picked by a RadioGroup. Tabs are shown and hidden rather than replaced, and each is
 * tagged so it can be found again after recreation. updateVipState draws the drawer header from
 * the login state, the user's VIP flag and two stored flags; it runs at create, at each resume,
 * and after OK results from the login and account screens. onClick sends drawer items to other
 * screens, to the budget-app launcher, or to a one-money request whose callback opens its screen.
 * Start, stop and destroy drive the UsageStats heartbeat and session end.
 */
package com.melreza.minicad.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melreza.minicad.MyApp;
import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.ui.dialog.LoadingDialog;
import com.melreza.minicad.utils.AppPrefs;
import com.melreza.minicad.utils.DeviceUtils;
import com.melreza.minicad.utils.UsageStats;
import com.oda_cad2.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.btn_pcb)
    TextView btnPcb;
    @BindView(R.id.btn_budget)
    TextView btnBudget;

    @BindView(R.id.circle)
    TextView circle;
    @BindView(R.id.dot)
    TextView dot;

    @BindView(R.id.desc)
    TextView desc;

     @BindView(R.id.open_vip)
    TextView openVip;


    @BindView(R.id.head)
    ImageView head;

    @BindView(R.id.name)
    TextView name;

    /**
     * Each tab fragment stays null until its tab is first chosen, unless it is recovered by tag
     * after recreation.
     */
    FileListFragment allFileFragment;
    FileListFragment collectFragment;
    FileListFragment recentFragment;

    /**
     * The fragment now shown. It is null until the first tab switch and is compared by reference
     * in switchFragment.
     */
    private android.support.v4.app.Fragment currentFragment;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        DeviceUtils.init(MyApp.getInstance());
        UsageStats.markActive();

        // On recreation the fragment manager re-adds fragments under their tags. Picking them up
        // here keeps onCheckedChanged from creating and adding a second copy of a tab.
        if (savedInstanceState != null) {
            android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
            allFileFragment = (FileListFragment) fm.findFragmentByTag("all_file");
            collectFragment = (FileListFragment) fm.findFragmentByTag("collect");
            recentFragment = (FileListFragment) fm.findFragmentByTag("recent_open");
        }

        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        context = this;

        // The toggle ties the toolbar's menu icon to the drawer, and syncState makes the icon
        // match the drawer's current open or closed state.
        android.support.v7.app.ActionBarDrawerToggle drawerToggle = new android.support.v7.app.ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();

        ((RadioGroup)ButterKnife.findById(this, R.id.radio_tab)).setOnCheckedChangeListener(this);
        ((RadioGroup)ButterKnife.findById(this, R.id.radio_tab)).check(R.id.radio_all_file);
        // Sets the drawer header once here; onResume runs it again whenever the screen shows.
        updateVipState();
        initData();
    }

    /**
     * The circle and dot show only when both stored flags equal 1; the one-money click sets both
     * to 0, so they hide on the next refresh. When logged in, desc and openVip show, and the VIP
     * result picks the icon and texts: true gives icon_vip_off with vip_off and my_vip, false
     * gives icon_vip_on with vip_on and vip_open. When logged out, both hide, the name reads
     * login_register and its icon is removed.
     */
    private void  updateVipState(){
        if(AppPrefs.getFirstLeft(getApplicationContext())==1&&AppPrefs.getFirstOne(getApplicationContext())==1)
        {
            circle.setVisibility(View.VISIBLE);
            dot.setVisibility(View.VISIBLE);
        }
        else
        {
            circle.setVisibility(View.GONE);
            dot.setVisibility(View.GONE);
        }


        if (MyApp.getInstance().isLoggedIn()) {
            desc.setVisibility(View.VISIBLE);
            openVip.setVisibility(View.VISIBLE);
            if(MyApp.getInstance().getCurrentUser().isCadseeVip()){
            Drawable drawable = getResources().getDrawable(R.drawable.icon_vip_off);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // first set to the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            name.setCompoundDrawables(null, null, drawable, null);
            name.setCompoundDrawablePadding(2);

            desc.setText(getResources().getString(R.string.vip_off));
            openVip.setText(getResources().getString(R.string.my_vip));
        }
            else{
                Drawable drawable = getResources().getDrawable(R.drawable.icon_vip_on);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());///设置图片宽高
                name.setCompoundDrawables(null, null, drawable, null);
                name.setCompoundDrawablePadding(2);

                desc.setText(getResources().getString(R.string.vip_on));
                openVip.setText(getResources().getString(R.string.vip_open));
            }

            name.setText(MyApp.getInstance().getCurrentUser().getName());
        } else {
            desc.setVisibility(View.GONE);
            openVip.setVisibility(View.GONE);
            name.setText(R.string.login_register);
            name.setCompoundDrawables(null, null, null, null);

        }
    }


    @Override
    public void onBackPressed() {
        // An open drawer takes the back press and closes; only with the drawer closed does back
        // leave the screen.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START))
            drawer.closeDrawer(Gravity.START);
        else
            super.onBackPressed();
    }

    /**
     * Routes the annotated drawer and header clicks by view id. Login opens AccountSettingActivity
     * with request code 2 when logged in, otherwise LoginActivity with code 1; an OK result from
     * either refreshes the header in onActivityResult.
     */
    @Override
    @OnClick({R.id.btn_budget, R.id.open_vip, R.id.login, R.id.btn_find_file, R.id.btn_scan, R.id.btn_quick_pass, R.id.btn_upgrade_vip, R.id.btn_setting, R.id.btn_one, R.id.tv_shared})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                if (MyApp.getInstance().isLoggedIn()) {
                    startActivityForResult(new Intent(this, AccountSettingActivity.class), 2);
                } else {
                    startActivityForResult(new Intent(this, LoginActivity.class), 1);
                }
                break;
            case R.id.btn_setting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.btn_find_file:
                startActivity(new Intent(this, LocalSearchActivity.class));
                break;
            case R.id.btn_scan:
                startActivity(new Intent(this, ScanQrCodeActivity.class));
                break;
            case R.id.btn_budget:
               openBudgetApp();
                break;
             case R.id.open_vip:
                startActivity(new Intent(this, MyVIPActivity.class));
                break;
             // Both ids share this branch. It clears the two red-dot flags, shows a loading dialog
             // and fetches the one-money info. The OneMoneyActivity intent is handed to
             // MainCategoryCallback instead of being started here.
             case  R.id.tv_shared:
             case  R.id.btn_one:
                AppPrefs.setFirstOne(getApplicationContext(),0);
                AppPrefs.setFirstLeft(getApplicationContext(),0);
                Intent intent = new Intent(this, OneMoneyActivity.class);

                LoadingDialog loadingDialog =new LoadingDialog(this);
                loadingDialog.show();
                ApiClient.getInstance().getOneMoneyInfo().enqueue(new MainCategoryCallback(this, loadingDialog,intent));
                break;
            case R.id.btn_quick_pass:
                startActivity(new Intent(this, QuickPassActivity.class));
                break;


        }
    }

    /**
     * Opens the budget app when it is installed. Otherwise the first installed store from the list
     * ends the search: a market details link opens, and if starting that link throws, the web
     * download page opens instead. With none of the listed stores installed, the web page opens
     * directly.
     */
    private void  openBudgetApp()
    {
        if (isPackageInstalled(context, "com.melreza.budget")) {
            startActivity(getPackageManager().getLaunchIntentForPackage("com.melreza.budget"));
            return;
        }

        String[] marketPackages = {"com.xiaomi.market", "com.tencent.android.qqdownloader", "com.wandoujia.phoenix2", "com.qihoo.appstore", "com.huawei.appmarket"};
        for (int i = 0; i < marketPackages.length; i++) {
            if (isPackageInstalled(context, marketPackages[i])) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.melreza.budget"));
                    startActivity(intent);
                } catch (Exception ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.melreza.budget")));
                } finally {
                }
                return;
            }
        }

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.melreza.budget")));

    }

    /**
     * Reads the whole installed-package list on every call and checks for the name; a null list
     * yields false. openBudgetApp may call this up to six times.
     */
    private boolean isPackageInstalled(Context context,String packageName) {
        final List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        if(installedPackages!=null){
            for       (int i = 0;       i<installedPackages.size();       i++){
                packageNames.add(installedPackages.get(i).packageName);
            }
        }
        return  packageNames.contains(packageName) ;
    }

    /**
     * Lazily creates the fragment for the checked tab, using the same string as its tag, and
     * switches to it. This also runs from onCreate's check of radio_all_file, which is how the
     * first tab appears. Afterwards the options menu is rebuilt and the drawer closed.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.radio_all_file:
                if (allFileFragment == null) {
                    allFileFragment = FileListFragment.newInstance("all_file");
                }
                switchFragment(allFileFragment, "all_file");
                break;
            case R.id.radio_lately_open:
                if (recentFragment == null) {
                    recentFragment = FileListFragment.newInstance("recent_open");
                }
                switchFragment(recentFragment, "recent_open");
                break;
            case R.id.radio_favorites:
                if (collectFragment == null) {
                    collectFragment = FileListFragment.newInstance("collect");
                }
                switchFragment(collectFragment, "collect");
                break;

        }

        getWindow().invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
        drawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * Does nothing when the fragment is already current. Otherwise it shows the fragment if it is
     * already added, or adds it under its tag so it can be recovered later, and then hides the
     * previous one. Example: choosing recent for the first time adds recent and hides all files;
     * going back shows all files and hides recent.
     */
    private void switchFragment(android.support.v4.app.Fragment fragment, String tag) {
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != fragment) {
            if (fragment.isAdded())
                transaction.show(fragment);
            else
                transaction.add(R.id.content_main, fragment, tag);
            if (currentFragment != null)
                transaction.hide(currentFragment);
            transaction.commit();
            currentFragment = fragment;
        }
    }
    private void initData() {


    }
    /**
     * Runs each time the screen returns to the foreground, so flag and login changes made
     * elsewhere show in the header.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateVipState();
    }

    /**
     * Only an OK result from the login (1) or account settings (2) screen refreshes the header
     * here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            updateVipState();
        }
         if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            updateVipState();
        }
    }

    /**
     * commit writes the removal of is_login and is_vip synchronously. onDestroy also runs when the
     * activity is recreated, for example on rotation, so those keys are cleared then as well.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSharedPreferences("mini_cad", MODE_PRIVATE).edit().remove("is_login").remove("is_vip").commit();
        UsageStats.reportSessionEnd();
    }

    /**
     * The usage heartbeat runs only between onStart and onStop, that is, while the screen is
     * visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        UsageStats.startHeartbeat();
    }

    @Override
    protected void onStop() {
        super.onStop();
        UsageStats.stopHeartbeat();
    }
}
