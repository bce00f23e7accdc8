package com.dg.view;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The number-pad KeyboardView that ShuffleNumberKeyboard2 drives (id keyboard_view2 in the host
 * layout); MyKeyBoardView3..5 are the same view for ShuffleNumberKeyboard3..5.
 */
public class MyKeyBoardView2 extends KeyboardView {

    public MyKeyBoardView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyKeyBoardView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
