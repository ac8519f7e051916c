/*
 * Tips pop-up with a single close icon whose tap calls w().
 */
package com.game.bluewhale.recycle.file.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.game.bluewhale.recycle.file.R;
import com.lxj.xpopup.core.CenterPopupView;

public class PopupRecovered extends CenterPopupView {

    public PopupRecovered(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_recovered_tips;
    }

    @Override
    protected void M() {
        // The layout popup_recovered_tips must contain ivClose, or this lookup returns null.
        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View v) {
        w();
    }
}
