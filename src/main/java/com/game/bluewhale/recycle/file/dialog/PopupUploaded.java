/*
 * Pop-up with a single acknowledgement button, tvIKnow, whose tap calls w().
 */
package com.game.bluewhale.recycle.file.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.game.bluewhale.recycle.file.R;
import com.lxj.xpopup.core.CenterPopupView;

public class PopupUploaded extends CenterPopupView {

    public PopupUploaded(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_uploaded;
    }

    @Override
    protected void M() {
        // The layout popup_uploaded must contain tvIKnow.
        findViewById(R.id.tvIKnow).setOnClickListener(this::onKnowClicked);
    }

    private void onKnowClicked(View v) {
        w();
    }
}
