/*
 * Captures a handwritten signature and uploads it as a JPEG for a contract. onCreate shows a
 * fullscreen pad, asks for storage write permission and reads the contract id, title and content
 * passed in the intent. The save button is enabled only after something is drawn. It shrinks the
 * pad's bitmap with compressBitmap, writes it to external storage and hands that one file to the
 * presenter with type "2". The presenter arrives through onResult, and the FileUploadView methods
 * at the end show the loading dialog, errors and the upload result.
 */
package com.dg.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.dg.R;
import com.dg.contract.FileUpload;
import com.dg.entiy.BaseModel;
import com.dg.presenter.SupplementContractPresenter;
import com.dg.view.LoadingDialog;
import com.dg.view.SignatureView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 签名界面
 */
public class SupAgreeAutographActivity extends Activity implements FileUpload.FileUploadView {


    /**
     * Only onResult assigns this field, and saveSignature uploads through it.
     */
    FileUpload.FileUploadPresenter presenter;

    private String contractId;

    private String titleName;

    private String content;
    /**
     * Absolute path of the last saved signature file. saveSignatureBitmap sets it and
     * saveSignature reads it right after a successful save.
     */
    private String filePath;
    protected LoadingDialog loadingDialog;
    /**
     * Encodes the bitmap as JPEG at quality 100, or at 50 when the first pass exceeds 1024 KB. It
     * reads the encoded size back without decoding pixels, then decodes again with a sample size
     * taken from the longer side against a 480 x 800 box. Example: a 1200 x 600 image is wider
     * than tall and over 480 wide, so scale is 2.5 and inSampleSize becomes 2. A square image
     * matches neither branch and keeps scale 1.
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        // 压缩bitmap，避免加载过大图片，造成OOM，还有程序Crash
        // bitmap大小超过1M，则压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //质量压缩方法，把压缩后的数据存放到baos中（100表示不压缩，0表示压缩到最小）
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // 压缩后图片大于1M时，以50的质量重新压缩
        if ((baos.toByteArray().length / 1024) > 1024) {
            //重置baos
            baos.reset();
            // The size check uses integer division into KB: 1,049,600 bytes gives 1025, which is
            // over the limit, so the image is encoded again at quality 50 into the emptied stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }
        ByteArrayInputStream is = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the decode only fills outWidth and outHeight. The flag is
        // cleared again before the real decode at the end.
        newOpts.inJustDecodeBounds = true;
        Bitmap result = BitmapFactory.decodeStream(is, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int mWidth = newOpts.outWidth;
        int mHeight = newOpts.outHeight;
        float mMaxWidth=480f;
        float mMaxHeight=800f;
        //缩放比
        float scale = 1;
        //缩放
        if (mWidth > mHeight && mWidth > mMaxWidth) {
            scale = (mWidth / mMaxWidth);//按照宽度判断
        } else if (mWidth < mHeight && mHeight > mMaxHeight) {
            scale = (mHeight / mMaxHeight);//按照高度判断
        }

        if (scale <= 0) {
            scale = 1;
        }
        // The cast truncates the ratio, so 2.5 becomes 2 and any ratio under 2 leaves the image at
        // full size.
        newOpts.inSampleSize = (int)scale;
        is = new ByteArrayInputStream(baos.toByteArray());
        // A fresh stream over the same bytes is needed because the bounds pass already read the
        // first one.
        result = BitmapFactory.decodeStream(is, null, newOpts);
        return result;
    }
    /**
     * 初始化Activity
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 全屏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window feature and fullscreen flag are set before setContentView, since
        // requestWindowFeature must run before content is added.
        this.setContentView(R.layout. activity_autograph);
        loadingDialog = new LoadingDialog(this);
        // initViews runs before the extras are read. That order works because nothing in it uses
        // them; they are only needed when save is pressed.
        initViews();
        readIntentExtras();
    }

    private void readIntentExtras() {
        contractId = getIntent().getStringExtra("contractId");
        titleName = getIntent().getStringExtra("titleName");
        content = getIntent().getStringExtra("content");
    }

    private void requestStoragePermission() {
        // Only checked on API levels above 21. The request's outcome comes back through
        // onRequestPermissionsResult with request code 4.
        if (Build.VERSION.SDK_INT > 21) {
            int check = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            if(check != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this,new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 4);
            } else {
                Toast.makeText(this, "已开启权限", Toast.LENGTH_SHORT).show();
            }

        }
    }

    protected void initViews() {
        ActivityRegistry.add(this);
        requestStoragePermission();
        // The presenter is not kept here; the presenter field is only filled through onResult.
        new SupplementContractPresenter(this);
        // get clear and save button
        final Button clearButton = (Button) this.findViewById(R.id. clear_button);
        final Button saveButton = (Button) this.findViewById(R.id. save_button);

        // get signature pad view and add view event listener
        final SignatureView signatureView = (SignatureView) this.findViewById(R.id. signature_pad);
        // Save and clear are enabled only while the pad holds a signature and disabled again when
        // it is cleared.
        signatureView.setOnSignedListener(new SignatureView.OnSignedListener() {
            @Override
            public void onSigned() {
                saveButton.setEnabled(true);
                clearButton.setEnabled(true);
            }

            @Override
            public void onClear() {
                saveButton.setEnabled(false);
                clearButton.setEnabled(false);
            }
        });

        // set click listener to clear button
         clearButton.setOnClickListener(v -> clearSignature(signatureView, v));

        // set click listener to save button
         saveButton.setOnClickListener(v -> saveSignature(signatureView, v));
    }


    private static void clearSignature(SignatureView signatureView, View v) {
        signatureView.clear();
    }

    /**
     * Order matters: saveSignatureBitmap sets filePath, which the upload then wraps as its only
     * file, sent with type "2", the title and the content. A failed write shows a toast instead of
     * uploading.
     */
    private void saveSignature(SignatureView signatureView, View v) {
        Bitmap bitmap = signatureView.getSignatureBitmap();
        bitmap=compressBitmap(bitmap);
        boolean saved = saveSignatureBitmap(bitmap);

        if (saved) {
            // upload the saved signature
            List<File> fileList=new ArrayList<>();
            fileList.add(new File(filePath));
            presenter.uploadFiles(contractId,"2",titleName,content, fileList, null);

        } else {
            // show error message
            android.widget.Toast.makeText(this, "保存失败", android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    public File getOrCreateDirectory(String title) {
        File root = android.os.Environment.getExternalStorageDirectory();
        File dir = new File(root, title);
        // mkdirs also returns false when the folder already exists, so this log appears on every
        // save after the first. The folder is returned either way.
        if (!dir.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return dir;
    }

    public void saveBitmapAsJpeg(Bitmap bitmap, File file) throws IOException {
        // Drawing onto a white-filled ARGB_8888 copy gives the signature a white background,
        // because JPEG stores no transparency.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
        fileOutputStream.close();
    }

    public boolean saveSignatureBitmap(Bitmap signatureBitmap) {
        boolean result = false;
        try {
            // The file name is fixed, so each save overwrites the previous signature in the draw
            // folder.
            File photo = new File(getOrCreateDirectory("draw"), "20181220074757.jpg");

            Log.e("path", "" + photo.getPath());
            Log.e("AbsolutePath", "" + photo.getAbsolutePath());
            // Recorded before the write, so filePath holds this path even when the write then
            // fails. saveSignature reads it only after true is returned.
            filePath=photo.getAbsolutePath();
            saveBitmapAsJpeg(signatureBitmap, photo);
            // The media scan broadcast makes the new image visible to gallery apps.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(photo);
            mediaScanIntent.setData(contentUri);
            this.sendBroadcast(mediaScanIntent);
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // True only when no IOException was thrown.
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 4 matches the request made in requestStoragePermission. An empty result array
        // counts as denied.
        if(requestCode == 4) {
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "已打开权限！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "请打开权限！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Forces landscape before super.onResume. The orientation is only requested when it differs,
     * so later resumes do not ask again.
     */
    @Override
    protected void onResume() {
        // 保持横屏
        if(this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        super.onResume();
    }

    /******************************************************FileUploadView**************************************************/
    @Override
    public void showLoading() {
        // The dialog is recreated lazily when null.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void showResult(BaseModel baseModel) {
        ToastUtils.showShort(baseModel.getUserMsg());
        // Success closes every activity registered in ActivityRegistry, this one included.
        ActivityRegistry.finishAll();
    }
    @Override
    public void onResult(FileUpload.FileUploadPresenter presenter) {
        // The presenter is handed in here; saveSignature needs this to have happened before save
        // is pressed.
        this.presenter=presenter;
    }

    /***********************************************onDestroy***********************************************/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from ActivityRegistry, pairing with the add in initViews.
        ActivityRegistry.remove(this);
    }
}
