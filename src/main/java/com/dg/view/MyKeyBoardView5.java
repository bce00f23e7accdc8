package com.dg.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The number-pad KeyboardView that ShuffleNumberKeyboard5 drives (id keyboard_view5 in the host
 * layout); same as {@link MyKeyBoardView2}.
 */
public class MyKeyBoardView5 extends MyKeyBoardView2 {

    public MyKeyBoardView5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyKeyBoardView5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
