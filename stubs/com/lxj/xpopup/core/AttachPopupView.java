// Stand-in for XPopup's AttachPopupView: a popup whose implementation layout sits under its options'
// anchorView (offsetY below it), lined up with the anchor's right edge when the anchor is in the
// right half of the screen, else with its left edge; no wider than getMaxWidth() when that is set.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    /** 0: no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    @Override
    void place(LayoutParams params) {
        params.gravity = Gravity.TOP | Gravity.START;
        int maxWidth = getMaxWidth();
        if (maxWidth > 0 && (params.width == LayoutParams.MATCH_PARENT || params.width > maxWidth)) {
            params.width = maxWidth;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = b.anchorView;
        View content = getPopupImplView();
        if (anchor == null || content == null) {
            return;
        }
        int[] anchorOnScreen = new int[2];
        int[] popupOnScreen = new int[2];
        anchor.getLocationOnScreen(anchorOnScreen);
        getLocationOnScreen(popupOnScreen);
        int x = anchorOnScreen[0] - popupOnScreen[0];
        // Always places the popup below the anchor; XPopup's version moves it above when there is
        // no room below.
        int y = anchorOnScreen[1] - popupOnScreen[1] + anchor.getHeight() + b.offsetY;
        if (x + anchor.getWidth() / 2 > getWidth() / 2) {
            x += anchor.getWidth() - content.getWidth();
        }
        content.layout(x, y, x + content.getWidth(), y + content.getHeight());
    }
}
