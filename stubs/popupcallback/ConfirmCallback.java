// Stand-in for XPopup's OnConfirmListener under its renamed package: the confirm button of a
// confirm popup was clicked.
package popupcallback;

public interface ConfirmCallback {
    void onConfirm();
}
