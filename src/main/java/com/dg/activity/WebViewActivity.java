/*
 * A generic WebView screen. initView sets the title from the "title" extra, hides the progress bar
 * and configures the WebView, then initData loads the "url" extra through HttpUtils.external.
 * Subclasses reuse webView and override initData to load their own page.
 */
package com.dg.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.utils.HttpUtils;

/**
 * Generic web page: shows the "url" extra in a WebView under the "title" extra (used for
 * supplementary agreements that were signed electronically).
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Protected so subclasses can load their own URL once super.initView has set it up.
     */
    protected WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.MyprogressBar).setVisibility(android.view.View.GONE);
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A WebViewClient keeps link navigation inside this view rather than handing it to a
        // browser app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        findViewById(R.id.back_icon).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        super.initData();
        String url = getIntent().getStringExtra("url");
        // With no url extra nothing is loaded and the page stays blank.
        if (url != null) {
            webView.loadUrl(HttpUtils.external(url));
        }
    }

    @Override
    public void f() {
        // Steps back through the page history first and finishes only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
