package com.dg.camer.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * ID-card photo screen: takes one picture of the card's front (type 1) or back (type 2) with the
 * phone's camera app and hands its file path back to the caller, which reads it with
 * {@link #getImagePath(Intent)} in onActivityResult (the request code is the type).
 */
public class CameraActivity extends Activity {

    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_IMAGE_PATH = "imagePath";
    private static final String STATE_OUTPUT = "outputPath";
    private static final int REQUEST_CAPTURE = 1;

    private File outputFile;

    /** Opens the screen for the given side (1 front, 2 back); the type is also the request code. */
    public static void startForResult(Activity activity, int type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivityForResult(intent, type);
    }

    /** The path of the picture in this screen's result, or null. */
    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_IMAGE_PATH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString(STATE_OUTPUT) != null) {
            // Recreated while the camera app was open: its result still comes to this screen.
            outputFile = new File(savedInstanceState.getString(STATE_OUTPUT));
            return;
        }
        int type = getIntent().getIntExtra(EXTRA_TYPE, 1);
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(getFilesDir(), "pictures");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            cancel("无法保存照片");
            return;
        }
        outputFile = new File(dir, (type == 2 ? "idcard_back_" : "idcard_front_") + System.currentTimeMillis() + ".jpg");
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = outputUri(outputFile);
        if (uri != null) {
            capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException | SecurityException e) {
            cancel("无法打开相机");
        }
    }

    /**
     * A content Uri for the output file through the app's file provider (utilcode's, which shares
     * the app's files and cache folders); null when none is declared, and then the camera app's
     * preview picture is saved instead.
     */
    private Uri outputUri(File file) {
        try {
            return FileProvider.getUriForFile(this, getPackageName() + ".utilcode.fileprovider", file);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outputFile != null) {
            outState.putString(STATE_OUTPUT, outputFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != RESULT_OK || outputFile == null) {
            cancel(null);
            return;
        }
        if (outputFile.length() == 0 && !savePreview(data)) {
            cancel("拍照失败，请重试");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_IMAGE_PATH, outputFile.getAbsolutePath()));
        finish();
    }

    /** Writes the small picture a camera app returns when it was given no output file. */
    private boolean savePreview(Intent data) {
        Object picture = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
        if (!(picture instanceof Bitmap)) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(outputFile)) {
            return ((Bitmap) picture).compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            return false;
        }
    }

    private void cancel(String message) {
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        setResult(RESULT_CANCELED);
        finish();
    }
}
