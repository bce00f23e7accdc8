/*
 * Captures a handwritten signature in full-screen landscape and saves it as a downscaled JPEG on
 * external storage. It then submits the labor contract fields from the launching intent, together
 * with that file's path, through the presenter. The save button runs compressBitmap, then
 * saveSignature, which sets signaturePath, then addLaborContract. onContractLoaded opens
 * ContractOneConfirmActivity with the returned HTML url and contract number, then finishes. The
 * presenter reaches this view only through onResult after a LaborContractPresenter is constructed
 * in initView.
 */
package com.dg.activity;

import android.Manifest;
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
import android.os.Environment;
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
import com.dg.contract.ContractPersonContract;
import com.dg.entiy.ContractModel;
import com.dg.presenter.LaborContractPresenter;
import com.dg.view.LoadingDialog;
import com.dg.view.SignatureView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class AutographActivity extends Activity
        implements ContractPersonContract.LaborContractView {

    protected LoadingDialog signatureDialog;
    ContractPersonContract.LaborContractApi presenter;
    String userId;
    private String teamId, startYear, startMonth, startDay, endYear, endMonth, endDay, payCycle, payRatio, settle, payStandard, otherWeal, safeDesc, signaturePath;

    /**
     * Encodes at JPEG quality 100 and re-encodes at 50 if the result exceeds 1024 KB. It then
     * reads the bounds and picks inSampleSize as the longer side divided by its target (480 wide
     * for landscape, 800 tall for portrait). Example: 1920x1080 gives 1920/480 = 4, decoding to
     * 480x270. A square image matches neither branch and keeps a sample size of 1. The decoder
     * rounds sample sizes that are not powers of two down, so 3 acts as 2.
     */
    public static Bitmap compressBitmap(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if ((baos.toByteArray().length / 1024) > 1024) {
            baos.reset();
            bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }
        ByteArrayInputStream bis = new ByteArrayInputStream(baos.toByteArray());
// 获取输入流
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
// 获取这个图片的宽和高，注意此处的bitmap为null
        bm = BitmapFactory.decodeStream(bis, null, options);
        options.inJustDecodeBounds = false;
// 想要缩放的目标尺寸
        float width = 4f * 120f;
        float height = 4f * 200f;

// 实际宽高
        int outH = options.outHeight;
        int outW = options.outWidth;
        int inSampleSize = 1;
        if (outW > outH && outW > width) {
            inSampleSize = (int) (outW / width);
        } else if (outW < outH && outH > height) {
            inSampleSize = (int) (outH / height);
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
// 重新读取图片
        options.inJustDecodeBounds = false;
        // A fresh stream is needed because the bounds pass has already consumed the previous one.
        bis = new ByteArrayInputStream(baos.toByteArray());
        bm = BitmapFactory.decodeStream(bis, null, options);
        return bm;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏
        setContentView(R.layout.activity_autograph);
        signatureDialog = new LoadingDialog(this);
        initView();
        readIntentExtras();
    }

    /**
     * Any missing extra becomes null and is passed to addLaborContract as null.
     */
    private void readIntentExtras() {
        teamId = getIntent().getStringExtra("teamId");
        userId = getIntent().getStringExtra("userId");
        startYear = getIntent().getStringExtra("startYear");
        startMonth = getIntent().getStringExtra("startMonth");
        startDay = getIntent().getStringExtra("startDay");
        endYear = getIntent().getStringExtra("endYear");
        endMonth = getIntent().getStringExtra("endMonth");
        endDay = getIntent().getStringExtra("endDay");
        payCycle = getIntent().getStringExtra("payCycle");
        payRatio = getIntent().getStringExtra("payRatio");
        settle = getIntent().getStringExtra("settle");
        payStandard = getIntent().getStringExtra("payStandard");
        otherWeal = getIntent().getStringExtra("otherWeal");
        safeDesc = getIntent().getStringExtra("safeDesc");
    }

    /**
     * Only on API levels above 21. The answer comes back to onRequestPermissionsResult under
     * request code 4. Saving is not blocked if the permission is refused.
     */
    private void checkStoragePermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
            } else {
                Toast.makeText(this, "已开启权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    protected void initView()
    {
        checkStoragePermission();
        // Construction only; the presenter field is filled in onResult.
        new LaborContractPresenter(this);
        final Button clearButton = (Button) findViewById(R.id.clear_button);
        final Button saveButton = (Button) findViewById(R.id.save_button);
        SignatureView mSignaturePad = (SignatureView) findViewById(R.id.signature_pad);
        // Ties both buttons' enabled state to whether the pad holds a signature.
        mSignaturePad.setOnSignedListener(new SignatureView.OnSignedListener()
        {
            @Override
            public void onSigned()
            {
                saveButton.setEnabled(true);
                clearButton.setEnabled(true);
            }
            @Override
            public void onClear()
            {
                saveButton.setEnabled(false);
                clearButton.setEnabled(false);
            }
        });
        //清空按钮
        clearButton.setOnClickListener(view -> clearSignature(mSignaturePad, view));
        //保存
        saveButton.setOnClickListener(view -> {
            onSaveClicked(mSignaturePad, view);
        });
    }

    private static void clearSignature(SignatureView mSignaturePad, View view)
    {
        mSignaturePad.clear();
    }

    /**
     * signaturePath is set inside saveSignature, so the presenter call must come after it. On a
     * failed save, nothing is submitted.
     */
    private void onSaveClicked(SignatureView mSignaturePad, View view)
    {
        final Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();
        Bitmap bitmap = compressBitmap(signatureBitmap);
        if (saveSignature(bitmap))
        {
            presenter.addLaborContract(teamId, userId, startYear, startMonth, startDay, endYear, endMonth, endDay, payCycle, payRatio, settle, payStandard, otherWeal, safeDesc, signaturePath, "2", null);

        }
        else
        {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Creates the directory for images to be stored in if it does not already exist.
     *
     * @return The directory
     */
    public File getSignatureDir(String second)
    {
        File signatureDirDir = new File(Environment.getExternalStorageDirectory(), second);
        // mkdirs also returns false when the directory already exists, so this error is logged on
        // every save after the first.
        if (!signatureDirDir.mkdirs())
        {
            Log.e("SignaturePad", "Directory not created");
        }
        return signatureDirDir;
    }

    /**
     * Saves a bitmap as a JPEG file on a white background.
     *
     * @param bitmap   The bitmap that will be written to the file.
     * @param photo    The file where the bitmap will be written.
     * @throws IOException
     */
    public void saveBitmapAsJpeg(Bitmap bitmap, File photo) throws IOException
    {
        // Draws the signature over white first, because JPEG has no alpha and transparent pixels
        // would otherwise turn black.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0f, 0f, null);

        OutputStream stream = new FileOutputStream(photo);
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    /**
     * Method which tries to save the signature.
     *
     */
    public boolean saveSignature(Bitmap bitmap)
    {

        try
        {
            // The file name is fixed, so each save overwrites the previous signature.
            File photo = new File(getSignatureDir("draw"), "20181220074757.jpg");
            Log.e("path", "" + photo.getPath());
            Log.e("AbsolutePath", "" + photo.getAbsolutePath());
            // The path is recorded before writing; if the write then fails, the method returns
            // false and the path is not submitted.
            signaturePath = photo.getAbsolutePath();
            saveBitmapAsJpeg(bitmap, photo);
            // Tells the media scanner about the new file so gallery apps can list it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(photo);
            intent.setData(contentUri);
            sendBroadcast(intent);
            return true;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Matches the request code used in checkStoragePermission and only shows a message; it
        // does not retry or block anything.
        if (requestCode == 4){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                Toast.makeText(this,"已打开权限！",Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(this,"请打开权限！",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        // Forces landscape only when it is not already set, because changing the orientation can
        // recreate the activity.
        if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
    }

    @Override
    public void showLoading() {
        // Recreates the dialog if it is missing, so showLoading works even before onCreate has
        // built one.
        if(null == signatureDialog) {
            signatureDialog = new LoadingDialog(this);
        }
        signatureDialog.show();
    }

    @Override
    public void hideLoading() {
        if(null != signatureDialog) {
            signatureDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onContractLoaded(ContractModel contractModel) {
        Intent intent = new Intent(this, ContractOneConfirmActivity.class);
        intent.putExtra("proofPic", contractModel.getData().getHtmlUrl());
        intent.putExtra("contractId", contractModel.getData().getContractNo());
        startActivity(intent);
        finish();
    }

    @Override
    public void onResult(ContractPersonContract.LaborContractApi presenter) {
        this.presenter = presenter;
    }
}
