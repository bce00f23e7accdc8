/*
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview), written for this project.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the view inflated from the layout given to setLayoutRes, to bind its buttons. */
public interface CustomListener {
    void customLayout(View v);
}
