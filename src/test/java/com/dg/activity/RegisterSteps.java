package com.dg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.TestServer;
import com.dg.camer.camera.CameraActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the registration tests photograph: ID-card pictures carrying the words the OCR stand-in
 * reads (PNG iTXt chunks), the phone's camera app answering CameraActivity, a face in front of
 * the face-capture screens' camera; and the text of the latest toast. Needs @GraphicsMode(NATIVE).
 */
final class RegisterSteps {

    private RegisterSteps() {
    }

    /** A small card picture (well under Luban's 100 KB) whose PNG carries the words as iTXt chunks. */
    private static byte[] card(Map<String, String> words) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(230, 240, 250));
        Paint paint = new Paint();
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(20, 40, 90, 130, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] png = out.toByteArray();
        // The chunks go right after IHDR (8-byte signature, then IHDR: 4 length + 4 type + 13 data + 4 CRC).
        int at = 8 + 4 + 4 + 13 + 4;
        ByteArrayOutputStream withText = new ByteArrayOutputStream();
        withText.write(png, 0, at);
        for (Map.Entry<String, String> word : words.entrySet()) {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(word.getKey().getBytes(StandardCharsets.UTF_8));
            data.write(new byte[]{0, 0, 0, 0, 0}); // keyword end, not compressed, method, no language, no translation
            data.write(word.getValue().getBytes(StandardCharsets.UTF_8));
            chunk(withText, "iTXt", data.toByteArray());
        }
        withText.write(png, at, png.length - at);
        return withText.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    /**
     * Taps a side of the ID-card screen, picks 拍照 in the sheet, and answers CameraActivity's
     * system camera with the picture (written where the camera was told to save it); the result
     * comes back to the ID-card screen as the camera screen gives it.
     */
    private static void photograph(Activity idCardScreen, int sideView, byte[] picture) throws Exception {
        idCardScreen.findViewById(sideView).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        shadowOf((ListView) sheet.findViewById(R.id.lv_dialog_list)).performItemClick(0);
        Intent open = shadowOf(idCardScreen).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), open.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull("the camera is told where to save", output);
        // The file behind utilcode's provider Uri (closing a provider stream fails under this JDK);
        // FileProvider keeps the first test's roots, so later tests get root-path Uris.
        String path = output.getPath();
        File file = path.startsWith("/root-path/") ? new File(path.substring("/root-path".length()))
                : new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null),
                path.substring("/external_files_path/".length()));
        Files.write(file.toPath(), picture);
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        shadowOf(idCardScreen).receiveResult(open, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        shadowOf(idCardScreen).clearNextStartedActivities();
    }

    /**
     * Photographs both sides of an ID card on an ID-card screen (IdCardActivity or a Help* copy),
     * once its OCR token is there, and waits until both sides are read.
     */
    static void idCard(Activity screen, String name, String idNumber) throws Exception {
        if (SPUtils.getInstance().getString("facetoken").isEmpty()) {
            screen.findViewById(R.id.line_1).performClick(); // the first tap fetches the OCR token
        }
        TestServer.await(() -> !SPUtils.getInstance().getString("facetoken").isEmpty());
        Map<String, String> front = new LinkedHashMap<>();
        front.put("姓名", name);
        front.put("性别", "女");
        front.put("民族", "汉");
        front.put("出生", idNumber.substring(6, 14));
        front.put("住址", "北京市东城区景山前街4号");
        front.put("公民身份号码", idNumber);
        photograph(screen, R.id.line_1, card(front));
        View frontTips = screen.findViewById(R.id.tv_1);
        TestServer.await(() -> frontTips.getVisibility() == View.INVISIBLE);
        Map<String, String> back = new LinkedHashMap<>();
        back.put("签发机关", "北京市公安局东城分局");
        back.put("签发日期", "20150301");
        back.put("失效日期", "20350301");
        photograph(screen, R.id.line_2, card(back));
        View backTips = screen.findViewById(R.id.tv_2);
        TestServer.await(() -> backTips.getVisibility() == View.INVISIBLE);
    }

    /** Arms the face-capture screen's register button and shows it a face. */
    static void captureFace(Activity faceScreen) throws Exception {
        ShadowLooper.idleMainLooper(); // the camera opens once the preview is laid out
        faceScreen.findViewById(R.id.iv_register).performClick();
        showFace(faceScreen);
    }

    /** The next screen the app started (waiting for it). */
    static Intent next(Activity from) {
        TestServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * A fresh app on a phone whose front camera the face screens can use, with the camera, storage
     * and phone state allowed, and whose face engine was activated.
     */
    static void freshPhoneWithFrontCamera() {
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("isActiveEngine", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        info.orientation = 0;
        ShadowCamera.addCameraInfo(0, info);
    }

    /**
     * Shows a drawn face to the camera a face-capture screen opened: one NV21 preview frame of the
     * camera's preview size.
     */
    private static void showFace(Activity faceScreen) throws Exception {
        Object helper = field(faceScreen, "cameraHelper");
        Camera camera = (Camera) field(helper, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(faceNv21(size.width, size.height));
    }

    private static byte[] faceNv21(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(200, 205, 210));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float cx = width / 2f;
        float cy = height / 2f;
        float r = Math.min(width, height) / 4f;
        paint.setColor(Color.rgb(150, 110, 90));
        canvas.drawOval(cx - r * 0.8f, cy - r, cx + r * 0.8f, cy + r, paint);
        paint.setColor(Color.rgb(30, 30, 30));
        canvas.drawCircle(cx - r * 0.35f, cy - r * 0.25f, r * 0.12f, paint);
        canvas.drawCircle(cx + r * 0.35f, cy - r * 0.25f, r * 0.12f, paint);
        paint.setColor(Color.rgb(90, 30, 30));
        canvas.drawRect(cx - r * 0.3f, cy + r * 0.4f, cx + r * 0.3f, cy + r * 0.5f, paint);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            nv21[i] = (byte) ((Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000);
        }
        java.util.Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        return nv21;
    }

    private static Object field(Object owner, String name) throws Exception {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
