/*
 * Number pad that stands in for the system keyboard on one bound EditText at a time.
 * attachEditText binds the field, stops the system keyboard and calls show. show builds the
 * KeyboardView on first use and adds it to the bottom of the activity's content frame. It also
 * gives the frame's other children a bottom margin equal to the pad's height, and starts a layout
 * watcher that closes the pad once the field is no longer shown. Key presses edit the field's text
 * at its selection. close undoes the margin and the watcher, and hide adds the dismiss callback on
 * top of close.
 */
package com.dg.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.dg.R;

/**
 * Number pad for typing amounts and work days into an EditText without the system keyboard. It
 * sits at the bottom of the activity (the screen's layout is lifted above it) and has digits, ".",
 * delete, cancel and OK (the keys of R.xml.keyboardnumber2). OK and cancel close it and call their
 * callbacks, then the dismiss callback; it also closes when the bound field is no longer shown.
 */
public class InputPanelHelper {

    /**
     * These negative codes are compared with each key's primaryCode; any other code is typed into
     * the field as the character with that code.
     */
    private static final int KEY_CANCEL = -3;
    private static final int KEY_OK = -4;
    private static final int KEY_DELETE = -5;

    private final Activity activity;
    private KeyboardView keyboardView;
    private EditText editText;
    private Runnable confirmCallback;
    private Runnable cancelCallback;
    private Runnable dismissCallback;
    /**
     * Runs on every global layout of the content frame while the pad is open, and calls hide when
     * the bound field stops being shown. show registers it and close removes it.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener fieldWatcher = () -> {
        if (editText != null && !editText.isShown()) {
            hide();
        }
    };

    public InputPanelHelper(Activity activity) {
        this.activity = activity;
    }

    public void setOnConfirmListener(Runnable callback) {
        confirmCallback = callback;
    }

    /** Same as {@link #setOnConfirmListener}. */
    public void setOnConfirmCallback(Runnable callback) {
        confirmCallback = callback;
    }

    public void setOnCancelListener(Runnable callback) {
        cancelCallback = callback;
    }

    public void setOnDismissCallback(Runnable callback) {
        dismissCallback = callback;
    }

    /** Binds the pad to this field (keeping the system keyboard away from it) and opens it. */
    public void attachEditText(EditText field) {
        editText = field;
        // This stops the system keyboard from opening when the field gains focus; the
        // hideSoftInputFromWindow call below closes one that is already open.
        field.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
        }
        // A later call with another field rebinds the pad to that field and reuses the same view.
        show();
    }

    private void show() {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Without the content frame nothing is shown and the watcher is not registered.
        if (content == null) {
            return;
        }
        // The view is built only once per helper; later shows only make it visible again.
        if (keyboardView == null) {
            keyboardView = new KeyboardView(activity, null);
            keyboardView.setKeyboard(new Keyboard(activity, R.xml.keyboardnumber2));
            keyboardView.setPreviewEnabled(false);
            keyboardView.setBackgroundColor(Color.parseColor("#DDDDDD"));
            keyboardView.setOnKeyboardActionListener(new KeyListener());
            content.addView(keyboardView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        keyboardView.setVisibility(View.VISIBLE);
        // Measuring at the frame's width with an unspecified height gives the pad's natural height
        // before any layout pass, so the margin can be set now. For example, a 240px tall pad
        // gives every other child a bottomMargin of 240.
        keyboardView.measure(View.MeasureSpec.makeMeasureSpec(content.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        liftScreen(content, keyboardView.getMeasuredHeight());
        // Removing before adding keeps a single registration when show runs again while the pad is
        // already open.
        content.getViewTreeObserver().removeOnGlobalLayoutListener(fieldWatcher);
        content.getViewTreeObserver().addOnGlobalLayoutListener(fieldWatcher);
    }

    /** Closes the pad (if open) and calls the dismiss callback. */
    public void hide() {
        // The dismiss callback runs only when the pad was really open, so a repeated hide, or the
        // watcher firing late, does not call it twice.
        if (close() && dismissCallback != null) {
            dismissCallback.run();
        }
    }

    /** Hides the pad; false if it was not open. */
    private boolean close() {
        if (keyboardView == null || keyboardView.getVisibility() != View.VISIBLE) {
            return false;
        }
        // GONE rather than removing the view keeps it for the next show.
        keyboardView.setVisibility(View.GONE);
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.getViewTreeObserver().removeOnGlobalLayoutListener(fieldWatcher);
            // Margin 0 gives the screen's layout back its full height.
            liftScreen(content, 0);
        }
        return true;
    }

    /** Gives the screen's own layout a bottom margin, so the pad does not cover it. */
    private void liftScreen(FrameLayout content, int bottom) {
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            // The pad shares this parent and must be skipped. Children whose params carry no
            // margins are left as they are.
            if (child != keyboardView && child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                // setLayoutParams requests a new layout, so it is called only when the margin
                // actually changes.
                if (lp.bottomMargin != bottom) {
                    lp.bottomMargin = bottom;
                    child.setLayoutParams(lp);
                }
            }
        }
    }

    private final class KeyListener implements KeyboardView.OnKeyboardActionListener {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (primaryCode == KEY_OK || primaryCode == KEY_CANCEL) {
                // The order is: the pad closes, then the confirm or cancel callback runs, then the
                // dismiss callback. Dismiss runs here even when close finds the pad already
                // closed.
                Runnable callback = primaryCode == KEY_OK ? confirmCallback : cancelCallback;
                close();
                if (callback != null) {
                    callback.run();
                }
                if (dismissCallback != null) {
                    dismissCallback.run();
                }
                return;
            }
            if (editText == null) {
                return;
            }
            Editable text = editText.getText();
            // The selection is -1 when the field has no cursor; clamping it to 0 puts edits at the
            // start of the text.
            int start = Math.max(editText.getSelectionStart(), 0);
            int end = Math.max(editText.getSelectionEnd(), 0);
            // Delete removes the selected range, or the one character before the cursor; at
            // position 0 it does nothing.
            if (primaryCode == KEY_DELETE) {
                if (start != end) {
                    text.delete(Math.min(start, end), Math.max(start, end));
                } else if (start > 0) {
                    text.delete(start - 1, start);
                }
            } else {
                // The key's code is typed as a character and replaces any selection. For example,
                // code 46 inserts ".".
                text.replace(Math.min(start, end), Math.max(start, end), String.valueOf((char) primaryCode));
            }
        }

        /**
         * The remaining callbacks are required by the interface and do nothing.
         */
        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    }
}
