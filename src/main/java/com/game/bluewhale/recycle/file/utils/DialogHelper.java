/*
 * Lazily created singleton that builds and configures popups. Each void helper creates a popup
 * view, takes the default PopupOptions from a new PopupModule.PopupBuilder, sets a few flags on
 * them, assigns them to the view's b field, then calls S(). The helpers differ only in the view
 * class and in which dismiss, shadow and destroy flags they set. showTextDialog and
 * showCustomDialog instead return a popup the builder made, and showDelayedDialog tunes the
 * builder's options before creating its popup.
 */
package com.game.bluewhale.recycle.file.utils;

import android.app.Activity;
import android.content.Context;

import app.analytics2.GooglePurchaseListener;
import com.game.bluewhale.recycle.file.dialog.AdsRecDialog;
import com.game.bluewhale.recycle.file.dialog.ContactDialog;
import com.game.bluewhale.recycle.file.dialog.FeedbackDialog;
import com.game.bluewhale.recycle.file.dialog.PopupAskUpload;
import com.game.bluewhale.recycle.file.dialog.PopupRepairProgress;
import com.game.bluewhale.recycle.file.dialog.PopupUploaded;
import com.game.bluewhale.recycle.file.dialog.PopupUploading;
import com.game.bluewhale.recycle.file.dialog.RatingDialog;
import com.game.bluewhale.recycle.file.dialog.RefundDialog;
import com.game.bluewhale.recycle.file.dialog.SettingCancelDialog;
import com.game.bluewhale.recycle.file.dialog.TipDialog;
import com.game.bluewhale.recycle.file.utils.AdsUtils.AdsManager;
import com.lxj.xpopup.core.BasePopupView;
import popup.PopupModule;
import popupcallback.CancelCallback;
import popupcallback.ConfirmCallback;
import popupconfig.PopupOptions;

public class DialogHelper {
    /**
     * Public and mutable, and set only inside getInstance. All helpers are stateless, so any
     * instance behaves the same.
     */
    public static DialogHelper instance;

    public static DialogHelper getInstance() {
        if (instance == null) {
            // The second null check runs under the class lock, so two threads that both passed the
            // first check do not each create an instance.
            synchronized (DialogHelper.class) {
                if (instance == null) {
                    instance = new DialogHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The options are changed on the builder before createTextPopup, and the popup is returned
     * without S() being called on it, which is left to the caller.
     */
    public BasePopupView showTextDialog(Context context, String message) {
        PopupModule.PopupBuilder builder = new PopupModule.PopupBuilder(context);
        PopupOptions options = builder.options;
        options.autoDismiss = Boolean.FALSE;
        options.dismissOnBackPressed = Boolean.FALSE;
        return builder.createTextPopup(message);
    }

    public BasePopupView showCustomDialog(Context context, String title, String message, String confirmText, String cancelText, ConfirmCallback confirmCallback, CancelCallback cancelCallback, int resId) {
        PopupModule.PopupBuilder builder = new PopupModule.PopupBuilder(context);
        PopupOptions options = builder.options;
        options.dismissOnTouchOutside = Boolean.TRUE;
        options.dismissOnBackPressed = Boolean.TRUE;
        // Each callback is wrapped in a lambda that checks for null, so callers may pass null for
        // either callback. resId is passed through unchanged.
        return builder.createConfirmPopup(title, message, confirmText, cancelText, () -> {
            if (confirmCallback != null) confirmCallback.onConfirm();
        }, () -> {
            if (cancelCallback != null) cancelCallback.onCancel();
        }, false, resId);
    }

    public void showAskUploadPopup(Context context) {
        BasePopupView dialog = new PopupAskUpload(context);
        PopupOptions options = new PopupModule.PopupBuilder(context).options;
        // Only destroyOnDismiss is set here. Back press and outside touch keep the builder's
        // defaults.
        options.destroyOnDismiss = true;
        dialog.b = options;
        dialog.S();
    }

    public void showUploadingDialog(Context context) {
        BasePopupView dialog = new PopupUploading(context);
        PopupOptions options = new PopupModule.PopupBuilder(context).options;
        // Back press is blocked and autoDismiss is off, so the uploading popup stays until code
        // dismisses it. The uploaded popup below uses the same three flags.
        options.dismissOnBackPressed = Boolean.FALSE;
        options.autoDismiss = Boolean.FALSE;
        options.destroyOnDismiss = true;
        dialog.b = options;
        dialog.S();
    }

    public void showUploadedDialog(Context context) {
        BasePopupView dialog = new PopupUploaded(context);
        PopupOptions options = new PopupModule.PopupBuilder(context).options;
        options.dismissOnBackPressed = Boolean.FALSE;
        options.autoDismiss = Boolean.FALSE;
        options.destroyOnDismiss = true;
        dialog.b = options;
        dialog.S();
    }

    public void showDelayedDialog(Context context, String text, long delayMillis) {
        // Unlike the other void helpers, this one sets flags on the builder's own options before
        // createTextPopup and does not assign b. After S(), it passes delayMillis to p().
        PopupModule.PopupBuilder builder = new PopupModule.PopupBuilder(context);
        PopupOptions options = builder.options;
        options.dismissOnBackPressed = Boolean.FALSE;
        options.autoDismiss = Boolean.FALSE;
        options.destroyOnDismiss = true;
        BasePopupView dialog = builder.createTextPopup(text);
        dialog.S();
        dialog.p(delayMillis);
    }

    public void showSettingCancelDialog(Context context) {
        BasePopupView dialog = new SettingCancelDialog(context);
        PopupOptions options = new PopupModule.PopupBuilder(context).options;
        // Shadow on and outside touch ignored, while back press keeps its default. Tip, rating,
        // feedback, contact and ads dialogs use the same pair of flags.
        options.hasShadowBg = Boolean.TRUE;
        options.dismissOnTouchOutside = Boolean.FALSE;
        dialog.b = options;
        dialog.S();
    }

    public void showRepairProgressDialog(Context context) {
        BasePopupView dialog = new PopupRepairProgress(context);
        PopupOptions options = new PopupModule.PopupBuilder(context).options;
        options.destroyOnDismiss = true;
        dialog.b = options;
        dialog.S();
    }

    public void showTipDialog(Context context, Activity activity, String featureName, String autoGrantText, String ignoreBatteryOptimizationsText) {
        BasePopupView dialog = new TipDialog(context, activity, featureName, autoGrantText, ignoreBatteryOptimizationsText);
        PopupOptions options = new PopupModule.PopupBuilder(context).options;
        options.hasShadowBg = Boolean.TRUE;
        options.dismissOnTouchOutside = Boolean.FALSE;
        dialog.b = options;
        dialog.S();
    }

    public void showRefundDialog(Context context, Activity activity) {
        BasePopupView dialog = new RefundDialog(context, activity);
        PopupOptions options = new PopupModule.PopupBuilder(context).options;
        options.hasShadowBg = Boolean.TRUE;
        // The chained assignment sets both flags to FALSE, so only code can close the refund
        // dialog.
        options.dismissOnBackPressed = options.dismissOnTouchOutside = Boolean.FALSE;
        dialog.b = options;
        dialog.S();
    }

    /**
     * containRepair is handed to RatingDialog unchanged. The options match the other shadowed
     * dialogs.
     */
    public void showRatingDialog(Context context, Activity activity, boolean containRepair) {
        BasePopupView dialog = new RatingDialog(context, activity, containRepair);
        PopupOptions options = new PopupModule.PopupBuilder(context).options;
        options.hasShadowBg = Boolean.TRUE;
        options.dismissOnTouchOutside = Boolean.FALSE;
        dialog.b = options;
        dialog.S();
    }

    public void showFeedbackDialog(Context context, Activity activity) {
        BasePopupView dialog = new FeedbackDialog(context, activity);
        PopupOptions options = new PopupModule.PopupBuilder(context).options;
        options.hasShadowBg = Boolean.TRUE;
        options.dismissOnTouchOutside = Boolean.FALSE;
        dialog.b = options;
        dialog.S();
    }

    public void showContactDialog(Context context, Activity activity) {
        BasePopupView dialog = new ContactDialog(context, activity);
        PopupOptions options = new PopupModule.PopupBuilder(context).options;
        options.hasShadowBg = Boolean.TRUE;
        options.dismissOnTouchOutside = Boolean.FALSE;
        dialog.b = options;
        dialog.S();
    }

    public void showAdsRecDialog(Context context, Activity activity, String fileType, GooglePurchaseListener.PurchaseResultCallback purchaseResultCallback, AdsManager.InterstitialCallback interstitialCallback, AdsManager.RewardedInterstitialCallback rewardedCallback) {
        // The three callbacks go to AdsRecDialog. A caller such as MyImageViewer passes itself for
        // all three, so purchase, interstitial and rewarded outcomes all return to it.
        BasePopupView dialog = new AdsRecDialog(context, activity, fileType, purchaseResultCallback, interstitialCallback, rewardedCallback);
        PopupOptions options = new PopupModule.PopupBuilder(context).options;
        options.hasShadowBg = Boolean.TRUE;
        options.dismissOnTouchOutside = Boolean.FALSE;
        dialog.b = options;
        dialog.S();
    }
}
