/*
 * Feedback screen built on a WebView. initView enables JavaScript and DOM storage, loads the
 * feedback page, and installs two clients: a Chrome client that drives the progress bar and a view
 * client that keeps navigation inside the view. Links starting with weixin are handed to the
 * system as an intent instead. Both the back icon and the hardware back key step back through the
 * page history first, and close the screen only when there is none.
 */
package com.dg.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dg.R;
import com.dg.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;




    @BindView(R.id.MyprogressBar)
    ProgressBar progressBar;
    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("意见反馈");
    }

    @OnClick(R.id.back_icon)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }

                break;

        }
    }

    /**
     * Looked up by hand in initView rather than bound, so it is null until initView runs; both
     * back handlers depend on it.
     */
    private WebView webView;

    @Override
    public void initView() {
        webView = (WebView) this.findViewById(R.id.webview);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(com.dg.utils.HttpUtils.external("http://support.qq.com/products/YOUR_PRODUCT_ID"));

        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Such links go out as an intent with no action and only the URI as data; if no
                // app accepts it, the exception is swallowed and the page stays where it is.
                if (url.startsWith("weixin")){
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(null,uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app handles this scheme; the link is ignored.
                    }
                    return true;
                }
                // All other URLs are loaded in this WebView.
                view.loadUrl(url);
                // Returning true tells the WebView the navigation was handled here, since loadUrl
                // was already called.
                return true;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    private class ProgressChromeClient extends WebChromeClient{

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The binding's unbind nulls progressBar, so a late callback skips the bar.
            if (progressBar != null){
                // At 100 the load is complete and the bar is hidden; any lower value shows it
                // again if it is hidden, so a new navigation after a finished one brings the bar
                // back.
                if (newProgress == 100){
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE){
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }
        }
    }

    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back icon; only when the page has no history does the key fall through to
        // the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
