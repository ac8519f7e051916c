/*
 * Styles an activity's status bar in one of two ways: as a solid colour, or as a transparent bar
 * drawn over content that is pushed down by the bar's height. Both ways also set whether the bar's
 * icons are dark.
 */
package com.game.bluewhale.recycle.file.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.g_2;

public class StatusBarUtils {

    /**
     * Colours the status bar; darkIcons draws its icons dark, for a light colour.
     */
    public static void setStatusBarColor(Activity activity, int color, boolean darkIcons) {
        Window window = activity.getWindow();
        // The window paints a status bar colour only while it draws the system bar backgrounds, so
        // this flag has to come before setStatusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        g_2.L(activity, darkIcons);
    }

    /**
     * Makes the status bar transparent over the content and pads the view's top by the status
     * bar's height, so the view stays below it.
     */
    public static void setStatusBarPadding(Activity activity, View view, boolean darkIcons) {
        g_2.S(activity);
        g_2.L(activity, darkIcons);
        // Adds to the existing top padding, so calling this twice on the same view pads it twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + DisplayUtils.getStatusBarHeight(activity),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
