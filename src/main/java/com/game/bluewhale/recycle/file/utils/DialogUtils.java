/*
 * Each overload fills in one more default and hands off to showTitledDialog, which builds an
 * ApplicationMsgDialog with fixed yes and no label resources and passes clickListener to it.
 */
package com.game.bluewhale.recycle.file.utils;

import android.content.Context;

import androidx.annotation.StringRes;

import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.dialog.ApplicationMsgDialog;

import listener.ConfirmListener;

/**
 * DialogUtil
 */

public class DialogUtils {

    public static void showDialogRes(Context context, @StringRes int contentId, ConfirmListener clickListener) {
        // contentId is resolved against this context's resources before it is shown.
        showMessageDialog(context, context.getString(contentId), clickListener);
    }

    public static void showMessageDialog(Context context, CharSequence content, ConfirmListener clickListener) {
        showTitledDialog(context, "", content, clickListener);
    }

    public static void showTitledDialog(Context context, CharSequence title, CharSequence content, ConfirmListener clickListener) {
        new ApplicationMsgDialog.Builder(context)
                .setTitle(title)
                .setContent(content)
                .setCancelTextRes(R.string.dia_no)
                .setConfirmTextRes(R.string.dia_yes)
                .setClickListener(clickListener)
                .show();
    }
}
