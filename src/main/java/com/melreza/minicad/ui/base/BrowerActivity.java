/*
 * Minimal web page screen: getLayoutId supplies the layout and initView sets up the toolbar and
 * the web view, both overriding ReceiverBaseActivity hooks.
 */
package com.melreza.minicad.ui.base;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.oda_cad2.R;

/**
 * Shows the page of the "url" extra under the toolbar; the toolbar's back arrow closes it.
 */
public class BrowerActivity extends ReceiverBaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brower;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these two
        // lines must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        WebView webView = findViewById(R.id.web_view);
        // Links and redirects stay in this view.
        webView.setWebViewClient(new WebViewClient());
        // The page loads once, when initView runs.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
