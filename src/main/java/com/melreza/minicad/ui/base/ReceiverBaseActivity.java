/*
 * Base activity that runs its setup in a fixed order and listens for one app-wide broadcast.
 * onCreate sets activityContext, may stop early through handleSavedState, then sets the layout,
 * binds views, and calls initView and initData. It then registers a CommonActionReceiver unless
 * shouldRegisterReceiver returns false. The UsageStats heartbeat starts in onStart and stops in
 * onStop.
 */
package com.melreza.minicad.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.melreza.minicad.utils.UsageStats;

public abstract class ReceiverBaseActivity extends AppCompatActivity {
    private BroadcastReceiver receiver;
    public Context activityContext;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        if (handleSavedState(savedInstanceState)) {
            return;
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
        if (shouldRegisterReceiver()) {
            receiver = new CommonActionReceiver(this);
            registerReceiver(receiver, new IntentFilter("com.melreza.pcw_store.commone_action"));
        }

    }

    protected void initData() {
    }

    /**
     * 处理恢复状态，只在onCreate中调用
     *
     * @param savedInstanceState
     * @return true 需要退出，false 继续执行
     */
    protected boolean handleSavedState(Bundle savedInstanceState) {

        return false;
    }

    protected void initView() {
    }

    protected boolean shouldRegisterReceiver() {
        return true;
    }

    /**
     * By default any action unregisters the receiver, so only the first broadcast reaches here
     * unless a subclass overrides this without calling super.
     */
    protected void onCommonAction(String action, Context context, Intent intent) {
        unregisterCommonReceiver();
    }

    /**
     * Nulling the field makes repeated calls, and the later onDestroy, skip unregisterReceiver,
     * which throws for a receiver that is no longer registered.
     */
    public void unregisterCommonReceiver() {
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        // This check also covers the early-return path in onCreate, where no receiver was
        // registered.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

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
