package com.dg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.dg.R;
import com.dg.TestServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/**
 * More of what a user does in the job tests (see Screens): open a screen, tap by id, turn a wheel
 * picker, use the number pad, pick photos; and the leader's own requests to the stand-in server.
 */
public final class JobSteps {

    private JobSteps() {
    }

    /**
     * Starts a screen as a phone does: its first frame is laid out before the server's answers to
     * what it asked for on start are handled (a phone lays out within the message that starts the
     * screen; Robolectric's setup() runs the queue between the steps, letting a quick reply in
     * before a pager has made its pages). The stand-in server waits meanwhile.
     */
    public static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        synchronized (TestServer.get().db) {
            return Robolectric.buildActivity(type, intent).setup();
        }
    }

    static void click(Activity activity, int id) {
        Screens.click(activity.findViewById(id));
    }

    /** The picker dialog on screen (the one holding a confirm button). */
    public static Dialog picker() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_finish) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no picker on screen");
    }

    /** Turns the picker's wheels to the given values (an option's index; year, month, day), then confirms. */
    public static void pick(int... values) {
        Dialog dialog = picker();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(dialog.getWindow().getDecorView(), wheels);
        for (int w = 0; w < values.length; w++) {
            NumberPicker wheel = wheels.get(w);
            // What a scroll ends in: the new value, with the wheel's change listener told.
            ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                    ReflectionHelpers.ClassParameter.from(int.class, values[w]),
                    ReflectionHelpers.ClassParameter.from(boolean.class, true));
        }
        Screens.click(dialog.findViewById(R.id.tv_finish));
    }

    private static void wheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The views of a type under a view, in layout order. */
    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        List<View> queue = new ArrayList<>();
        queue.add(root);
        for (int i = 0; i < queue.size(); i++) {
            View v = queue.get(i);
            if (type.isInstance(v)) {
                out.add(type.cast(v));
            }
            for (int j = 0; v instanceof ViewGroup && j < ((ViewGroup) v).getChildCount(); j++) {
                queue.add(((ViewGroup) v).getChildAt(j));
            }
        }
        return out;
    }

    /** The shown number pad of the screen. */
    static KeyboardView keyboard(Activity activity) {
        for (KeyboardView v : all(activity.getWindow().getDecorView(), KeyboardView.class)) {
            if (v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no number pad shown");
    }

    /** Taps the key with this label. */
    static void press(KeyboardView pad, String label) {
        for (Keyboard.Key key : pad.getKeyboard().getKeys()) {
            if (key.label != null && label.contentEquals(key.label)) {
                float x = key.x + key.width / 2f + pad.getPaddingLeft();
                float y = key.y + key.height / 2f + pad.getPaddingTop();
                long t = SystemClock.uptimeMillis();
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }

    /**
     * A form the leader's app sends straight to the stand-in server (with the app's token), for
     * records other jobs make: the parsed reply, which must be a success.
     */
    public static JsonObject post(String path, Object... form) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add((String) form[i], String.valueOf(form[i + 1]));
        }
        return send(path, body.build());
    }

    /** A JSON body sent as post does. */
    public static JsonObject postJson(String path, String json) {
        return send(path, RequestBody.create(MediaType.get("application/json; charset=utf-8"), json));
    }

    private static JsonObject send(String path, RequestBody body) {
        Request request = new Request.Builder().url(TestServer.get().base() + path)
                .header("Authorization", SPUtils.getInstance().getString("Authorization")).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String reply = response.body().string();
            assertTrue(reply, reply.contains("\"code\":\"200\""));
            return JsonParser.parseString(reply).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The bytes the stand-in server serves at this address. */
    static byte[] bytes(String url) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().bytes();
        }
    }

    /** Lets the app use the camera and storage, as a user who allowed them. */
    public static void grantPhotos() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A small PNG photo in the app's cache. */
    public static File photo(String name, int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color == 0 ? Color.GRAY : color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Taps the grid's "add photo" cell (its last one) and picks the photos in the gallery it opens. */
    public static void addPhotos(Activity activity, int gridId, File... photos) {
        AdapterView<?> grid = activity.findViewById(gridId);
        int last = grid.getAdapter().getCount() - 1;
        View add = grid.getChildCount() > last ? grid.getChildAt(last) : grid.getAdapter().getView(last, null, grid);
        // The gallery ignores taps that come within 0.8 s of the last on the app's clock (which
        // starts again with each test, while the library's last tap time stays).
        ReflectionHelpers.setStaticField(com.luck.picture.lib.tools.DoubleUtils.class, "lastClickTime", 0L);
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        Screens.click(add.findViewById(R.id.img_pic));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Intent gallery = started == null ? null : started.intent;
        if (gallery == null || !gallery.getComponent().getClassName().startsWith("com.luck.picture")) {
            throw new AssertionError("no gallery opened: " + gallery);
        }
        returnPhotos(activity, gallery, photos);
    }

    /** The gallery's answer to a started picker: the photos, compressed as asked. */
    public static void returnPhotos(Activity activity, Intent gallery, File... photos) {
        List<LocalMedia> picked = new ArrayList<>();
        for (File photo : photos) {
            LocalMedia media = new LocalMedia();
            media.setPath(photo.getPath());
            media.setCompressPath(photo.getPath());
            media.setCompressed(true);
            picked.add(media);
        }
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }
}
