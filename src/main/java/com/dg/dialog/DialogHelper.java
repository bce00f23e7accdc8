package com.dg.dialog;

/**
 * The dialog classes under the DialogHelper.X names some screens use; each nested type is the
 * dialog.config class of the same name (its static members reached through the subclass).
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /** Static dialog settings: {@link com.dg.dialog.config.DialogConfig}. */
    public static class DialogConfig extends com.dg.dialog.config.DialogConfig {
    }

    /** Bottom list of choices: {@link com.dg.dialog.config.ListDialog}. */
    public static class ListDialog extends com.dg.dialog.config.ListDialog {
    }

    /** Input dialog: {@link com.dg.dialog.config.ConfirmDialogBuilder}. */
    public static class ConfirmDialogBuilder extends com.dg.dialog.config.ConfirmDialogBuilder {
        private ConfirmDialogBuilder() {
            super(null, null, null, null, null, null, null);
        }
    }

    /** One-button message dialog: {@link com.dg.dialog.config.ConfirmDialogHelper}. */
    public static class ConfirmDialogHelper extends com.dg.dialog.config.ConfirmDialogHelper {
    }
}
