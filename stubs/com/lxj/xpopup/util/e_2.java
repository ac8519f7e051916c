// Stand-in for XPopup's SmartGlideImageLoader under its obfuscated name: loads an image viewer's
// picture through Glide.
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class e_2 {
    public void loadImage(Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).into(imageView);
    }
}
