/*
 * Callback for a confirm dialog's two buttons, each handed the dialog so that it can be dismissed.
 */
package listener;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The two buttons of a confirm dialog.
 */
public interface ConfirmListener {
    void onCancel(AppCompatDialog dialog);

    void onConfirm(AppCompatDialog dialog);
}
