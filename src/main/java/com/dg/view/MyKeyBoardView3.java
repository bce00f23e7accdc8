package com.dg.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The number-pad KeyboardView that ShuffleNumberKeyboard3 drives (id keyboard_view3 in the host
 * layout); same as {@link MyKeyBoardView2}.
 */
public class MyKeyBoardView3 extends MyKeyBoardView2 {

    public MyKeyBoardView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyKeyBoardView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
