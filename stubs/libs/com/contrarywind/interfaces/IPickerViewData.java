/*
 * Stand-in for the wheelview 4.1.x part of Android-PickerView (com.contrarywind), written for this project.
 */
package com.contrarywind.interfaces;

/** An option item that supplies its own text for the option picker; others show toString(). */
public interface IPickerViewData {
    String getPickerViewText();
}
