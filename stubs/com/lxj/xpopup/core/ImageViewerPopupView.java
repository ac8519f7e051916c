// Stand-in for XPopup's ImageViewerPopupView (m0 = setSingleSrcView, p0 = setXPopupImageLoader,
// e0 = a display switch this stand-in has no use for): a full-screen popup showing one picture on
// black, starting from the source view's thumbnail while its loader loads the picture, with the
// implementation layout laid over it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.e_2;

public class ImageViewerPopupView extends BasePopupView {
    private ImageView srcView;
    private Object url;
    private e_2 loader;

    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
    }

    public ImageViewerPopupView m0(ImageView srcView, Object url) {
        this.srcView = srcView;
        this.url = url;
        return this;
    }

    public ImageViewerPopupView p0(e_2 loader) {
        this.loader = loader;
        return this;
    }

    public ImageViewerPopupView e0(boolean enabled) {
        return this;
    }

    @Override
    void addContent() {
        ImageView picture = new ImageView(getContext());
        picture.setBackgroundColor(Color.BLACK);
        picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (srcView != null) {
            picture.setImageDrawable(srcView.getDrawable());
        }
        addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (loader != null) {
            loader.loadImage(url, picture);
        }
        super.addContent();
    }

    @Override
    void place(LayoutParams params) {
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.MATCH_PARENT;
    }
}
