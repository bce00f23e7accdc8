/*
 * Runs an in-app number pad that types into one bound EditText in place of the system soft
 * keyboard; the pad is drawn by the view with id keyboard_view5. The constructor loads the key
 * layout and finds the view. attachEditText binds the field, suppresses the system IME for it and
 * calls setUp, which can shuffle the digit keys, shows the view and registers keyActionListener.
 * That listener edits the field at its cursor, or hides the view and then calls cancelListener or
 * okListener.
 */
package com.dg.utils;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dg.R;
import com.dg.entiy.KeyModel;
import com.dg.view.MyKeyBoardView5;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class ShuffleNumberKeyboard5 {

    private Activity activity;
    private Keyboard keyboard;
    private MyKeyBoardView5 keyboardView;
    private EditText editText;
    private boolean shuffle;

    public OnOkListener okListener = null;

    public OnCancelListener cancelListener;


    public void setOkListener(OnOkListener onOkListener) {
        this.okListener = onOkListener;
    }

    public void setCancelListener(OnCancelListener onCancelListener) {
        this.cancelListener = onCancelListener;
    }

    /**
     * @param activity 宿主
     * @param shuffle  是否开启键盘乱序功能
     */
    public ShuffleNumberKeyboard5(Activity activity, boolean shuffle) {
        this.activity = activity;
        this.shuffle = shuffle;
        // findViewById only finds the view once the activity's content view holding keyboard_view5
        // is set; if it returns null here, setUp looks it up again and needs it present by then.
        keyboard = new Keyboard(this.activity, R.xml.keyboardnumber5);
        keyboardView = (MyKeyBoardView5) this.activity.findViewById(R.id.keyboard_view5);
    }

    /**
     * @param activity 宿主
     */
    public ShuffleNumberKeyboard5(Activity activity) {
        this(activity, false);
    }

    public static void suppressSoftInput(Context context, EditText edittext) {
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                // Looked up by name through reflection; if the lookup or call fails, the exception
                // is printed and the method still goes on to close the IME below.
                Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(edittext, false);
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 版本小于11版本，即3.0
            edittext.setInputType(InputType.TYPE_NULL);
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
    }


    /**
     * @param editText 绑定新的编辑框
     */
    public void attachEditText(EditText editText) {
        this.editText = editText;
        suppressSoftInput(activity.getApplicationContext(), this.editText);
        setUp();
    }

    /**
     * 初始化键盘
     */
    public void setUp() {
        if (keyboard == null) {
            keyboard = new Keyboard(activity, R.xml.keyboardnumber5);
        }
        if (keyboardView == null) {
            keyboardView = activity.findViewById(R.id.keyboard_view5);
        }

        // shuffleKeys calls setKeyboard itself after rewriting the keys, so both branches leave
        // the view showing this keyboard.
        if (shuffle) {
            shuffleKeys();
        } else {
            keyboardView.setKeyboard(keyboard);
        }
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setVisibility(View.VISIBLE);

        //键盘事件处理
        keyboardView.setOnKeyboardActionListener(keyActionListener);
    }

    /**
     * Maps key codes to edits: -5, -3 and -4 are Keyboard's KEYCODE_DELETE, KEYCODE_CANCEL and
     * KEYCODE_DONE, and any other code is typed as the character with that value.
     */
    private KeyboardView.OnKeyboardActionListener keyActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (editText == null) {
                if (primaryCode == -3) {
                    //隐藏键盘
                    hideKeyboard();
                    if (cancelListener != null)
                        cancelListener.onCancellClick();
                } else if (primaryCode == -4) {
                    hideKeyboard();
                    if (okListener != null)
                        okListener.onOkClick();
                }
                return;
            }
            //获取到输入框的内容
            Editable editable = editText.getText();
            //获取到当前光标的位置或者用户选中文本的时候的文本起始位置【光标起始位置】
            int selectStart = editText.getSelectionStart();
            if (primaryCode == -5) {//-5代表删除按钮
                // Nothing is removed from an empty field or with the cursor at 0. Example: text
                // "123" with the cursor at 2 loses index 1 and becomes "13".
                if (editable != null && editable.length() > 0) {
                    if (selectStart > 0) {//删除光标前一位
                        editable.delete(selectStart - 1, selectStart);//编辑框中的光标跟着而改变的
                    }
                }
            } else if (primaryCode == -3) {
                //隐藏键盘
                hideKeyboard();
                if (cancelListener != null)
                    cancelListener.onCancellClick();
            } else if (primaryCode == -4) {
                hideKeyboard();
                if (okListener != null)
                    okListener.onOkClick();
            } else {
                // Inserts at the selection start without removing selected text. Example: code 55
                // is "7"; in "12" with the cursor at 1 the text becomes "172".
                editable.insert(selectStart, Character.toString((char) primaryCode));
            }
        }

        @Override
        public void onRelease(int primaryCode) {

        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void swipeUp() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeDown() {
        }

    };

    /**
     * Substring test, so a label counts as a digit key when it occurs in "0123456789"; a run such
     * as "45" matches as well.
     */
    private boolean isDigitLabel(String label) {
        return "0123456789".contains(label);
    }

    /**
     * 计算一个正确的乱键盘布局
     */
    private void shuffleKeys() {
        List<Keyboard.Key> keys = keyboard.getKeys();
        List<Keyboard.Key> digitKeys = new ArrayList<Keyboard.Key>();

        for (int i = 0; i < keys.size(); i++) {
            if (keys.get(i).label != null && isDigitLabel(keys.get(i).label.toString())) {
                digitKeys.add(keys.get(i));
            }
        }

        int size = digitKeys.size();
        List<KeyModel> lables = new ArrayList<KeyModel>();
        List<KeyModel> replaceLables = new LinkedList<KeyModel>();
        for (int i = 0; i < size; i++) {
            // Builds a pool of digits 0 to size-1, with code 48 + i as the character code of digit
            // i, e.g. i = 7 gives 55.
            replaceLables.add(new KeyModel(i + 48, i + ""));
        }

        Random random = new Random();
        for (int i = 0; i < size; i++) {
            // Each round picks a random remaining pool entry and removes it, so the labels form a
            // permutation with no repeats; with size 10, nextInt(10) returning 3 puts "3"/51 first
            // and leaves nine.
            int num = random.nextInt(size - i);
            lables.add(new KeyModel(replaceLables.get(num).getCode(), replaceLables.get(num).getLable()));
            replaceLables.remove(num);
        }
        // Assigns the permutation in layout order; only codes[0] is replaced, so each digit key
        // needs at least one code. New labels are still digits, so later shuffles find the same
        // keys.
        for (int i = 0; i < digitKeys.size(); i++) {

            digitKeys.get(i).label = lables.get(i).getLable();
            digitKeys.get(i).codes[0] = lables.get(i).getCode();

        }

        keyboardView.setKeyboard(keyboard);
    }


    public void showKeyboard() {
        int visibility = keyboardView.getVisibility();
        // Only restores visibility; the listener comes from setUp, so keys respond only after
        // setUp has run.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @description 隐藏键盘
     */
    public void hideKeyboard() {
        if (keyboardView.getVisibility() == View.VISIBLE) {
            keyboardView.setVisibility(View.GONE);
        }
    }

    public interface OnOkListener {
        void onOkClick();
    }

    public interface OnCancelListener {
        void onCancellClick();
    }

}
