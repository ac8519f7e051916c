// Stand-in for XPopup's PopupInfo under its renamed package: the options a popup honours when it is
// shown, with XPopup's defaults.
package popupconfig;

import android.view.View;

import popupenums.PopupAnimation;

public class PopupOptions {
    /** A confirm popup closes itself after its button's callback. */
    public Boolean autoDismiss = true;
    public Boolean dismissOnBackPressed = true;
    public Boolean dismissOnTouchOutside = true;
    /** Dims what lies behind the popup. */
    public Boolean hasShadowBg = true;
    /** Ends the popup's lifecycle when it is dismissed (else it may be shown again). */
    public boolean destroyOnDismiss = false;
    /** The view an attached popup is placed under. */
    public View anchorView;
    /** Null: the content just appears. */
    public PopupAnimation animation;
    public int animDuration = 300;
    /** Extra distance, in pixels, between an attached popup and its anchor. */
    public int offsetY;
}
