/*
 * Asks whether to upload. Declining stores 0L under VipManager.repairTotalSizeKey and calls w().
 * Accepting calls w() and then asks DialogHelper for the uploading dialog.
 */
package com.game.bluewhale.recycle.file.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.utils.DialogHelper;
import com.game.bluewhale.recycle.file.utils.VipManager;
import com.lxj.xpopup.core.CenterPopupView;

import prefs.PrefsStore;

public class PopupAskUpload extends CenterPopupView {
    public PopupAskUpload(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ask_upload;
    }

    @Override
    protected void M() {
        // The layout popup_ask_upload must contain tvNoThanks and tvUpload, or findViewById
        // returns null and the call throws.
        findViewById(R.id.tvNoThanks).setOnClickListener(this::onNoThanksClicked);
        findViewById(R.id.tvUpload).setOnClickListener(this::onUploadClicked);
    }

    private void onNoThanksClicked(View v) {
        // The long literal keeps the stored value a long, the type used for the repair total
        // elsewhere.
        PrefsStore.put(VipManager.repairTotalSizeKey, 0L);
        w();
    }

    private void onUploadClicked(View v) {
        w();
        // w() runs before the uploading dialog is requested.
        DialogHelper.getInstance().showUploadingDialog(getActivity());
    }
}
