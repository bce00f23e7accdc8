/*
 * Hosts a contract-signing web page in a BridgeWebView and passes messages between that page and
 * native screens. initView reads contractNo, signerId and userName from the launching intent,
 * loads the page, configures the WebView and registers the "submitFromWeb" handler, through which
 * the page asks for face verification ("checkUser") or to close ("back"). onActivityResult
 * branches on the request code: face results are sent back to the page through its "faceresult"
 * handler, and a picked image goes to whichever file-chooser callback the WebChromeClient stored.
 * The back key steps through WebView history before it leaves the screen.
 */
package com.dg.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.utils.HttpUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class HTWebViewActivity extends BaseActivity {
    @BindView(R.id.webview)
    BridgeWebView webView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.MyprogressBar)
    ProgressBar progressBar;
    /**
     * Request code for the face-verification screen; it has to differ from IMAGE_REQUEST_CODE (0)
     * because onActivityResult tests it first.
     */
    public final int FACE_REQUEST_CODE = 1;
    /**
     * Single-Uri callback stored by the openFileChooser overloads; it is held until the image
     * picker returns and is cleared after one delivery.
     */
    ValueCallback<Uri> uploadMessage;
    /**
     * Uri-array callback stored by onShowFileChooser; it follows the same store-then-clear cycle
     * as uploadMessage.
     */
    ValueCallback<Uri[]> uploadMessageArray;
    int IMAGE_REQUEST_CODE = 0;
    private String contractNo;

    @Override
    protected void initListeners() {
        super.initListeners();
        title.setText("合同签署");
        ActivityRegistry.add(this);
    }

    /**
     * Opens a content picker limited to image MIME types; its result arrives in onActivityResult
     * under IMAGE_REQUEST_CODE and is routed to the stored chooser callback.
     */
    public void openImageChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }

    private String signerId;

    @Override
    public void initView() {
        ActivityRegistry.add(this);
        contractNo = getIntent().getStringExtra("contractNo");
        signerId = getIntent().getStringExtra("signerId");
        userName = getIntent().getStringExtra("userName");
        // Appending the current time in milliseconds gives every opening of the screen a distinct
        // request URL.
        String url = HttpUtils.external("https://www.contract-host.example/H5/contract/re-sign.html?contractId=" + contractNo + "&signerId=" + signerId + "&time=" + System.currentTimeMillis());
        Log.e("url", url);
        webView.loadUrl(url);
        WebSettings webSettings = webView.getSettings();
        // The JS bridge handlers registered below depend on JavaScript being enabled in this
        // WebView.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        // Two chooser styles are handled: the openFileChooser overloads carry no @Override and
        // pass a single-Uri callback, while onShowFileChooser passes a Uri-array callback; both
        // store their callback and then open the same picker.
        webView.setWebChromeClient(new WebChromeClient() {
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                openFileChooserLegacy(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                openFileChooserLegacy(valueCallback);
            }

            public void openFileChooserLegacy(ValueCallback<Uri> valueCallback) {
                HTWebViewActivity.this.uploadMessage = valueCallback;
                openImageChooser();
            }

            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                uploadMessageArray = filePathCallback;
                openImageChooser();
                // Returning true tells the WebView the app has taken the callback, so
                // onActivityResult has to invoke it, even with null, to end the pending file
                // selection.
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress 100 hides the bar; any lower value shows it again and sets the value,
                // so a new navigation after a finished load brings the bar back (40 shows it at
                // 40, then 100 hides it).
                if (progressBar != null) {
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {
                        if (progressBar.getVisibility() == View.GONE) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        progressBar.setProgress(newProgress); //设置进度值
                    }
                }
            }
        });
        // The page sends a command string; the response function is passed on, but handleJsMessage
        // never calls it.
        webView.registerHandler("submitFromWeb", (data, function) -> {
                    handleJsMessage(data, function);
                }
        );
    }

    /**
     * Only "checkUser" and "back" are acted on, and any other data is ignored. For "checkUser",
     * the intent's userPic and the stored userName go to the face screen, and contractNo is sent
     * under the "userId" key.
     */
    private void handleJsMessage(String data, CallBackFunction function) {
        if ("checkUser".equals(data)) {
            String userPic = getIntent().getStringExtra("userPic");
            Log.e("userpic", userPic);
            Intent intent = new Intent(this, FaceLivenessExpActivity.class);
            intent.putExtra("userName", userName);
            intent.putExtra("userPic", userPic);
            intent.putExtra("userId", contractNo);
            startActivityForResult(intent, FACE_REQUEST_CODE);
        } else if ("back".equals(data)) {
            ActivityRegistry.finishCurrent();
        }
    }
    @Override
    public void f() {
        ActivityRegistry.finishCurrent();
    }
    private String userName;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The page hears a face result only when resultCode is 6 and the "result" extra is "ok" or
        // "fail"; any other combination sends nothing.
        if (FACE_REQUEST_CODE == requestCode) {
            if (resultCode == 6) {
                String type = intent.getStringExtra("result");
                if ("ok".equals(type)) {
                    webView.callHandler("faceresult", "ok", (data) -> onFaceSuccess(data));
                }
                if ("fail".equals(type)) {
                    webView.callHandler("faceresult", "fail", (data) -> onFaceFailure(data));
                }
            }
        } else if (IMAGE_REQUEST_CODE == requestCode) {
            // A cancelled pick or a missing intent yields null, which is still delivered so the
            // page's pending file input is released.
            Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
            // Both callbacks are checked because either chooser style may have stored one; each is
            // nulled after use so a later result is not delivered to it again.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
            if (uploadMessageArray != null) {
                uploadMessageArray.onReceiveValue(result == null ? null : new Uri[]{result});
                uploadMessageArray = null;
            }
        } else {
            // Any request code other than the two above also reports "fail" through the same
            // "faceresult" handler.
            webView.callHandler("faceresult", "fail", (data) -> onFaceResultDefault(data));
        }
    }
    /**
     * These three reply handlers are empty, so the page's responses to callHandler are discarded.
     */
    private static void onFaceSuccess(String data) {}
    private static void onFaceFailure(String data) {}
    private static void onFaceResultDefault(String data) {}

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }


    @OnClick({R.id.back_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                ActivityRegistry.finishCurrent();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, Back goes to the previous page; only on the first page
        // does the key fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent and its children removed before destroy(), and
        // the field is cleared afterwards.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        ActivityRegistry.remove(this);
    }
}
