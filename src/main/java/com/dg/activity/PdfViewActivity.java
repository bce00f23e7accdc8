/*
 * Shows a proof document in a PDFView. It reads a URL from the launching intent's "proofPic"
 * extra, downloads it to a file under external storage, and renders the result. If the extra is
 * empty, nothing is downloaded and the view stays blank. A failed download is logged and reported
 * with a short toast.
 */
package com.dg.activity;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dg.R;
import com.dg.base.BaseActivity;
import com.dg.utils.HttpUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class PdfViewActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    String proofPicUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdfview;
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        title.setText("凭证");

        proofPicUrl = getIntent().getStringExtra("proofPic");

        // An empty or null URL stops here, before any network call is made.
        if (TextUtils.isEmpty(proofPicUrl))
            return;

        // Every download is written to the same directory and file name under external storage.
        HttpUtils.download(proofPicUrl, new FileCallBack(Environment.getExternalStorageDirectory() + "/temp", "qcl.pdf") {
            @Override
            public void onResponse(Object response, int id) {

                // The response is cast to File before it is handed to showPdf for rendering.
                showPdf((File) response, id);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("e", "proof download failed", e);
                Toast.makeText(PdfViewActivity.this, "凭证加载失败", Toast.LENGTH_SHORT).show();
            }

            public void showPdf(File response, int id) {
                Log.e("success", response.toString());
                // Opens the downloaded file at page 0, with antialiasing on and a spacing of 2
                // between pages.
                pdfView.fromFile(response)
                        .defaultPage(0)
                        .enableAntialiasing(true)
                        .spacing(2)
                        .load();
            }

        });

    }

    @OnClick(R.id.back_icon)
    public void onViewClicked(View v) {

        if (v.getId() == R.id.back_icon) {
            finish();
        }

    }


}
