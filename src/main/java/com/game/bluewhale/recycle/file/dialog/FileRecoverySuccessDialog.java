/*
 * Builds a dialog from the dialog_file_recovery layout, which has a close icon and a tip text.
 * initView inflates the layout, registers the builder as the close icon's click listener and keeps
 * the tip TextView. setMessage writes into that view, and build creates the dialog with the
 * builder's theme.
 */
package com.game.bluewhale.recycle.file.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;

import com.game.bluewhale.recycle.file.R;

import builders.BaseDialogBuilder;

public class FileRecoverySuccessDialog extends AppCompatDialog {
    public FileRecoverySuccessDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder extends BaseDialogBuilder<FileRecoverySuccessDialog> implements View.OnClickListener {

        public TextView tipText;

        public Builder(@NonNull Context context) {
            super(context);
        }

        @Override
        public void initView() {
            setLayout(R.layout.dialog_file_recovery);
            // The close click is wired in initView rather than in build, so it is in place as soon
            // as the layout is inflated.
            rootView.findViewById(R.id.iv_close).setOnClickListener(this);
            tipText = rootView.findViewById(R.id.file_recover_tip);
        }

        public Builder setMessageRes(@StringRes int resid) {
            // Resolves the string and hands it to setMessage, which needs initView to have found
            // tipText.
            return setMessage(context.getString(resid));
        }

        public Builder setMessage(CharSequence text) {
            tipText.setText(text);
            return this;
        }

        @Override
        public void onClick(View view) {
            // Only iv_close has this listener, and only a click on it dismisses the dialog.
            if (view.getId() == R.id.iv_close) {
                dialog.dismiss();
            }
        }

        @NonNull
        @Override
        public FileRecoverySuccessDialog build() {
            return new FileRecoverySuccessDialog(context, themeResId);
        }
    }
}
