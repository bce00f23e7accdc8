package com.dg.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;

import com.dg.R;
import com.dg.TestServer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/** More of what a user does in the job tests (see Screens): open a screen, tap by id, turn a wheel picker, pick photos. */
final class JobSteps {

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
