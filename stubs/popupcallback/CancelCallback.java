// Stand-in for XPopup's OnCancelListener under its renamed package: the cancel button of a
// confirm popup was clicked.
package popupcallback;

public interface CancelCallback {
    void onCancel();
}
