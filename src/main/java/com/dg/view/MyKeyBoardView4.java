package com.dg.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The number-pad KeyboardView that ShuffleNumberKeyboard4 drives (id keyboard_view4 in the host
 * layout); same as {@link MyKeyBoardView2}.
 */
public class MyKeyBoardView4 extends MyKeyBoardView2 {

    public MyKeyBoardView4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyKeyBoardView4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
