package com.dg.dialog.common;

import com.dg.dialog.config.ListDialog;

/**
 * The choice sheet the face-photo screens open (camera / album): the same bottom list as
 * {@link ListDialog}, whose static show it inherits.
 */
public class ChoiceDialog extends ListDialog {

    private ChoiceDialog() {
    }
}
