// Stand-in for XPopup's BottomPopupView: a popup whose implementation layout spans the bottom of the
// screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    void place(LayoutParams params) {
        params.gravity = Gravity.BOTTOM;
        params.width = LayoutParams.MATCH_PARENT;
    }
}
