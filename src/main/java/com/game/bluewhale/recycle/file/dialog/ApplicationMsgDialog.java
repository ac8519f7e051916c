/*
 * Builds a message dialog with a title, body text and up to two buttons. The Builder's initView
 * inflates dialog_app_message_layout and keeps references to the four text views; setters write
 * into those views at once and return the builder for chaining. build creates the dialog with the
 * builder's theme, applies an optional button background and makes the builder the click listener
 * of both buttons. A click calls the ConfirmListener, if set, and then dismisses unless
 * autoDismiss has been cleared.
 */
package com.game.bluewhale.recycle.file.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.game.bluewhale.recycle.file.R;

import builders.BaseDialogBuilder;
import listener.ConfirmListener;

public class ApplicationMsgDialog extends AppCompatDialog {

    public ApplicationMsgDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class Builder extends BaseDialogBuilder<ApplicationMsgDialog> implements View.OnClickListener {
        /**
         * Zero means no custom background. build applies it only when it is positive, so
         * setButtonBackground must come before build.
         */
        public int buttonBackgroundRes;
        public TextView titleView;
        public TextView contentView;
        public ConfirmListener clickListener;
        public TextView confirmButton;
        public TextView cancelButton;
        /**
         * Public and true by default. When it is false, clicks still reach the listener but the
         * dialog stays open.
         */
        public boolean autoDismiss = true;

        public Builder(@NonNull Context context) {
            // The one-argument constructor uses R.style.Default_Dialog_Theme.
            this(context, R.style.Default_Dialog_Theme);
        }

        public Builder(@NonNull Context context, @StyleRes int themeResId) {
            super(context, themeResId);
        }

        @Override
        public void initView() {
            setLayout(R.layout.dialog_app_message_layout);
            titleView = rootView.findViewById(R.id.dialog_title);
            contentView = rootView.findViewById(R.id.dialog_content);
            confirmButton = rootView.findViewById(R.id.btn_confirm);
            cancelButton = rootView.findViewById(R.id.btn_cancel);
        }

        public Builder setButtonBackground(@DrawableRes int buttonBackgroundRes) {
            this.buttonBackgroundRes = buttonBackgroundRes;
            return this;
        }

        public Builder setCancelTextRes(@StringRes int stringRes) {
            return setCancelText(context.getString(stringRes));
        }

        public Builder setCancelText(CharSequence text) {
            // Every text setter needs initView to have filled the view fields; otherwise those
            // fields are null.
            cancelButton.setText(text);
            // Unlike the title and content, the cancel button becomes visible even for empty text.
            cancelButton.setVisibility(View.VISIBLE);
            return this;
        }

        public void dismissIfAutoDismiss() {
            if (autoDismiss) {
                dialog.dismiss();
            }
        }

        @Override
        public void onClick(View view) {
            // Clicks from any other view fall through the switch but still reach
            // dismissIfAutoDismiss.
            switch (view.getId()) {
                case R.id.btn_confirm:
                    if (clickListener != null) {
                        clickListener.onConfirm(dialog);
                    }
                    break;
                case R.id.btn_cancel:
                    if (clickListener != null) {
                        clickListener.onCancel(dialog);
                    }
                    break;
            }
            // Runs after the listener call, so the listener receives the dialog before it is
            // dismissed.
            dismissIfAutoDismiss();
        }

        public Builder setCancelTextColor(@ColorInt int color) {
            cancelButton.setTextColor(color);
            return this;
        }

        public Builder setConfirmTextRes(@StringRes int stringRes) {
            return setConfirmText(context.getString(stringRes));
        }

        public Builder setConfirmText(CharSequence text) {
            confirmButton.setText(text);
            confirmButton.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setConfirmTextColor(@ColorInt int color) {
            confirmButton.setTextColor(color);
            return this;
        }

        public Builder setClickListener(ConfirmListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public Builder setContentRes(@StringRes int stringRes) {
            // Uses getText rather than getString, so styled spans in the string resource are kept.
            return setContent(context.getText(stringRes));
        }

        public Builder setContent(CharSequence text) {
            this.contentView.setText(text);
            // Visibility only ever moves to VISIBLE. Setting "" after "Hello" clears the text but
            // leaves the view shown.
            if (!TextUtils.isEmpty(text)) {
                contentView.setVisibility(View.VISIBLE);
            }
            return this;
        }

        public Builder setContentGravity(int gravity) {
            this.contentView.setGravity(gravity);
            return this;
        }

        public Builder setContentColor(@ColorInt int color) {
            contentView.setTextColor(color);
            return this;
        }

        public Builder setTitleRes(@StringRes int stringRes) {
            return setTitle(context.getString(stringRes));
        }

        public Builder setTitle(CharSequence text) {
            this.titleView.setText(text);
            if (!TextUtils.isEmpty(text)) {
                titleView.setVisibility(View.VISIBLE);
            }
            return this;
        }

        @NonNull
        @Override
        public ApplicationMsgDialog build() {
            ApplicationMsgDialog dialog = new ApplicationMsgDialog(context, themeResId);
            // With the default 0 the layout's own button backgrounds stay. Any positive drawable
            // ID replaces the backgrounds of both buttons.
            if (buttonBackgroundRes > 0) {
                confirmButton.setBackgroundResource(buttonBackgroundRes);
                cancelButton.setBackgroundResource(buttonBackgroundRes);
            }
            // Both buttons share this builder as their listener, and onClick tells them apart by
            // ID.
            confirmButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            return dialog;
        }
    }
}
