/*
 * Converts between dp, px and pt using the context's DisplayMetrics, and reports screen size in px
 * or dp. The dp and px conversions round by adding 0.5 before truncating, and the pt ones use
 * Math.round. The scaled variants also multiply the density by the shared dpScale, so changing
 * that field shifts dpToScaledPx and pxToScaledDp together.
 */
package com.game.bluewhale.recycle.file.utils;

import android.content.Context;

public class DisplayUtils {

    /**
     * Public and mutable, and read on every scaled conversion, so a change applies to all later
     * calls.
     */
    public static float dpScale = 0.95f;

    public static int dpToPx(Context context, float dp) {
        // For example, density 2.75 and dp 10 give 27.5 + 0.5 = 28.0, which becomes 28 px.
        return (int)(getDensity(context) * dp + 0.5f);
    }

    public static int dpToScaledPx(Context context, float dp) {
        // For example, density 2.0, dpScale 0.95 and dp 10 give 19.0 + 0.5, which truncates to 19
        // px, one less than dpToPx.
        return (int)(getDensity(context) * dpScale * dp + 0.5f);
    }

    public static int ptToPx(Context context, int pt) {
        // For example, xdpi 320 gives a scale of 2.0, so 12 pt becomes 24 px.
        return Math.round(getXdpiScale(context) * pt);
    }

    public static float getXdpiScale(Context context) {
        // xdpi is the horizontal pixel density, so these pt results can differ from the
        // density-based dp results on the same screen.
        return context.getResources().getDisplayMetrics().xdpi / 160;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeightDp(Context context) {
        float density = getDensity(context);
        // The cast truncates toward zero, so 2340 px at density 2.75 (850.9) becomes 850 dp.
        return (int) (context.getResources().getDisplayMetrics().heightPixels / density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidthDp(Context context) {
        float density = getDensity(context);
        return (int) (context.getResources().getDisplayMetrics().widthPixels / density);
    }

    // Reads the status bar height from the internal dimen resources; -1 if it cannot be read
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = -1;
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            // The field holds the resource id. The id is read through its string form and parsed
            // back to an int before the pixel size is looked up.
            int resId = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());

            statusBarHeight = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public static int pxToDp(Context context, float px) {
        return (int)(px / getDensity(context) + 0.5f);
    }

    public static int pxToScaledDp(Context context, float px) {
        // The inverse of dpToScaledPx. 19 px at density 2.0 and dpScale 0.95 gives 10.0 + 0.5,
        // which becomes 10 dp.
        return (int)(px / (getDensity(context) * dpScale) + 0.5f);
    }

    public static int pxToPt(Context context, int px) {
        return Math.round(px / getXdpiScale(context));
    }

}
