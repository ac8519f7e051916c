/*
 * Builds a Dialog whose content view, size and cancel behaviour are gathered through a fluent
 * Builder, copied into the dialog by its constructors and applied when the dialog is created.
 * Builder setters convert dp or dimension resources to pixels at call time using the builder's
 * context. setContentView inflates the layout at once, so later setViewOnClickListener calls can
 * reach its child views. build() picks the themed constructor unless themeResId is -1, and
 * onCreate then installs the view and centres the window at the stored width and height.
 */
package com.game.bluewhale.recycle.file.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.utils.DisplayUtils;

public class CustomDialog extends Dialog {
    public boolean cancelableOnTouchOutside;
    public boolean cancelable;
    public View contentView;
    /**
     * Pixel sizes written into the window layout params in onCreate; a zero left by a builder that
     * never set them is passed through unchanged.
     */
    public int height;
    public int width;
    public Context context;

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // contentView is set only by Builder.setContentView; without that call this passes null.
        setContentView(contentView);
        setCanceledOnTouchOutside(cancelableOnTouchOutside);

        setCancelable(cancelable);

        Window window = getWindow();

        // getAttributes returns the params object, and setAttributes below pushes the edited
        // gravity, height and width back to the window.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = height;
        params.width = width;
        window.setAttributes(params);

    }

    /**
     * Copies builder state once, so later setter calls on the builder do not change this dialog's
     * fields.
     */
    public CustomDialog(Builder builder) {
        super(builder.context);
        this.context = builder.context;
        this.height = builder.height;
        this.width = builder.width;
        this.cancelableOnTouchOutside = builder.cancelableOnTouchOutside;
        this.cancelable = builder.cancelable;
        this.contentView = builder.contentView;
    }

    /**
     * Same copy as above, but the theme id is also handed to Dialog for styling.
     */
    public CustomDialog(Builder builder, int themeResId) {
        super(builder.context, themeResId);
        this.context = builder.context;
        this.height = builder.height;
        this.width = builder.width;
        this.cancelableOnTouchOutside = builder.cancelableOnTouchOutside;
        this.cancelable = builder.cancelable;
        this.contentView = builder.contentView;
    }


    public static final class Builder {
        public boolean cancelableOnTouchOutside;
        public boolean cancelable;
        public Context context;
        public View contentView;
        /**
         * Defaults to the app's dialog style, so build() uses the themed constructor unless
         * setThemeResId(-1) is called.
         */
        public int themeResId = R.style.MyDialog;
        public int height;
        public int width;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setWidthResource(int widthResource) {
            // getDimensionPixelOffset truncates the scaled dimension to an int, e.g. 100.7px
            // becomes 100.
            this.width = context.getResources().getDimensionPixelOffset(widthResource);
            return this;
        }

        public Builder setWidthDp(int widthDP) {
            // Converted once, with this builder's context, so the stored pixel value depends on
            // that context's display.
            this.width = DisplayUtils.dpToPx(context, widthDP);
            return this;
        }

        public Builder setHeightResource(int heightResource) {
            this.height = context.getResources().getDimensionPixelOffset(heightResource);
            return this;
        }

        public Builder setHeightDp(int heightDP) {
            this.height = DisplayUtils.dpToPx(context, heightDP);
            return this;
        }


        public Builder setCancelableOnTouchOutside(boolean cancelableOnTouchOutside) {
            this.cancelableOnTouchOutside = cancelableOnTouchOutside;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setContentView(int contentViewId) {
            // Inflated with a null parent, so the root's layout parameters from the XML are not
            // applied; the window size comes from width and height instead.
            this.contentView = LayoutInflater.from(context).inflate(contentViewId, null);
            return this;
        }

        /*
        监听View的点击事件
         */
        public Builder setViewOnClickListener(int viewId, View.OnClickListener listener) {
            // Call setContentView first, or contentView is null and this throws
            // NullPointerException. viewId must also be in that layout.
            contentView.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        public Builder setThemeResId(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }


        public CustomDialog build() {
            // -1 is the only value that selects the unthemed constructor; any other id, including
            // the default, goes to the themed one.
            if (themeResId != -1) {
                return new CustomDialog(this, themeResId);
            }
            return new CustomDialog(this);
        }
    }

}
