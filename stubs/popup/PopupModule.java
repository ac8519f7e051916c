// Stand-in for XPopup's XPopup class under its renamed package: PopupBuilder (XPopup.Builder) holds
// the options (popupInfo) and makes the text popup (asLoading: a spinner and the text) and the
// confirm popup (asConfirm: title, content, cancel and confirm on a given layout with the ids
// tv_title, tv_content, tv_cancel and tv_confirm). Both come back unshown, carrying the options.
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import popupcallback.CancelCallback;
import popupcallback.ConfirmCallback;
import popupconfig.PopupOptions;

public final class PopupModule {
    private PopupModule() {
    }

    public static class PopupBuilder {
        public final PopupOptions options = new PopupOptions();
        private final Context context;

        public PopupBuilder(Context context) {
            this.context = context;
        }

        public BasePopupView createTextPopup(String text) {
            BasePopupView popup = new TextPopup(context, text);
            popup.b = options;
            return popup;
        }

        public BasePopupView createConfirmPopup(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                CharSequence confirmBtnText, ConfirmCallback confirmCallback, CancelCallback cancelCallback,
                boolean hideCancel, @LayoutRes int layoutId) {
            BasePopupView popup = new ConfirmPopup(context, title, content, cancelBtnText, confirmBtnText,
                    confirmCallback, cancelCallback, hideCancel, layoutId);
            popup.b = options;
            return popup;
        }
    }

    private static final class TextPopup extends CenterPopupView {
        private final String text;

        TextPopup(@NonNull Context context, String text) {
            super(context);
            this.text = text;
        }

        @Override
        protected void M() {
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                    getResources().getDisplayMetrics());
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(padding / 2f);
            box.setBackground(background);
            box.addView(new ProgressBar(getContext()));
            TextView label = new TextView(getContext());
            label.setText(text);
            label.setTextColor(Color.DKGRAY);
            label.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            box.addView(label);
            addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
        }
    }

    private static final class ConfirmPopup extends CenterPopupView {
        private final CharSequence title;
        private final CharSequence content;
        private final CharSequence cancelBtnText;
        private final CharSequence confirmBtnText;
        private final ConfirmCallback confirmCallback;
        private final CancelCallback cancelCallback;
        private final boolean hideCancel;
        private final int layoutId;

        ConfirmPopup(@NonNull Context context, CharSequence title, CharSequence content, CharSequence cancelBtnText,
                CharSequence confirmBtnText, ConfirmCallback confirmCallback, CancelCallback cancelCallback,
                boolean hideCancel, int layoutId) {
            super(context);
            this.title = title;
            this.content = content;
            this.cancelBtnText = cancelBtnText;
            this.confirmBtnText = confirmBtnText;
            this.confirmCallback = confirmCallback;
            this.cancelCallback = cancelCallback;
            this.hideCancel = hideCancel;
            this.layoutId = layoutId;
        }

        @Override
        protected int getImplLayoutId() {
            return layoutId;
        }

        @Override
        protected void M() {
            TextView titleView = find("tv_title");
            if (titleView != null) {
                titleView.setText(title);
                titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            }
            TextView contentView = find("tv_content");
            if (contentView != null) {
                // An empty content is left visible here; XPopup's confirm popup hides tv_content
                // when content is empty.
                contentView.setText(content);
            }
            TextView cancelView = find("tv_cancel");
            if (cancelView != null) {
                if (!TextUtils.isEmpty(cancelBtnText)) {
                    cancelView.setText(cancelBtnText);
                }
                cancelView.setVisibility(hideCancel ? View.GONE : View.VISIBLE);
                cancelView.setOnClickListener(v -> {
                    if (cancelCallback != null) {
                        cancelCallback.onCancel();
                    }
                    if (Boolean.TRUE.equals(b.autoDismiss)) {
                        w();
                    }
                });
            }
            TextView confirmView = find("tv_confirm");
            if (confirmView != null) {
                if (!TextUtils.isEmpty(confirmBtnText)) {
                    confirmView.setText(confirmBtnText);
                }
                confirmView.setOnClickListener(v -> {
                    if (confirmCallback != null) {
                        confirmCallback.onConfirm();
                    }
                    if (Boolean.TRUE.equals(b.autoDismiss)) {
                        w();
                    }
                });
            }
        }

        /** The layout is the app's, so its ids are looked up by name. */
        private TextView find(String idName) {
            int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
            return id == 0 ? null : findViewById(id);
        }
    }
}
