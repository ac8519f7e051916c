/*
 * Shows a centred popup offering refund help. On creation it binds its click handlers and builds
 * refund and subscription email texts from the stored order map, one block per order. Its buttons
 * open the subscription screen, start an email compose intent with the refund text followed by a
 * tip dialog, or close the popup. The activity passed in starts activities, supplies some strings
 * and hosts the tip dialog, while the popup's own context supplies the other resources.
 */
package com.game.bluewhale.recycle.file.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.activity.PersonIndexActivity;
import com.game.bluewhale.recycle.file.utils.DialogHelper;
import app.analytics2.GooglePurchaseListener;
import com.lxj.xpopup.core.CenterPopupView;

import prefs.PrefsStore;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RefundDialog extends CenterPopupView {
    public final Activity activity;
    /**
     * Appended to in buildEmailContent; starting empty keeps the first += from producing the text
     * "null".
     */
    public String refundEmailSubject="";
    public String refundEmailBody="";
    public String subscriptionEmailSubject="";
    public String subscriptionEmailBody="";

    /**
     * context builds the popup view; activity, which may be a different object, is what starts
     * other screens and shows the tip dialog.
     */
    public RefundDialog(@NonNull Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_refund;
    }

    @Override
    public void M() {
        ButterKnife.bind(this);
        buildEmailContent();
    }

    @OnClick({R.id.refund_un_subs, R.id.refund_fast, R.id.refund_close})
    public void onViewClicked(View view) {
        // Whichever button is pressed, the w() call after the switch runs as well.
        switch (view.getId()) {
            case R.id.refund_un_subs:
                PersonIndexActivity.start(activity);
                break;
            case R.id.refund_fast:
                // 发送邮件
                sendEmail(refundEmailSubject, refundEmailBody);
                // The tip dialog is shown right after the intent is fired, whether or not a mail
                // app was found.
                DialogHelper.getInstance().showTipDialog(activity, activity,
                        activity.getString(R.string.refund_apply_title),
                        activity.getString(R.string.refund_apply_ref_content0) + "\n" +
                                activity.getString(R.string.refund_apply_ref_content1),
                        activity.getString(R.string.dialog_know));
                break;
            case R.id.refund_close:
                w();
                break;
        }
        w();
    }

    public final void sendEmail(String subject, String body){
        // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps; the recipient
        // comes from EXTRA_EMAIL rather than the URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@refunds.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no app handles mailto, so the no-email string is passed to ToastUtils
            // instead of the exception escaping.
            ToastUtils.R(activity.getString(R.string.contact_email_no));
        }
    }

    public final void buildEmailContent() {
        // The orders as VipManager.refreshSubscriptions stores them (product id -> order id). With
        // no stored orders the default empty map leaves all four texts at their initial values.
        Map<String, String> orderMap =
                PrefsStore.get(GooglePurchaseListener.ORDER_ID_KEY, new HashMap<String, String>());
        // Each entry appends one block to all four strings, e.g. two orders give a subject with
        // two theme-plus-order-id pairs run together with no separator.
        Iterator<Map.Entry<String, String>> orderIterator = orderMap.entrySet().iterator();
        while (orderIterator.hasNext()) {
            Map.Entry<String, String> entry = orderIterator.next();
            String productId = entry.getKey();
            String orderId = entry.getValue();

            // The subscription subject takes its string from the activity, while the bodies use
            // the popup's own resources.
            subscriptionEmailSubject += activity.getString(R.string.refund_email_sub_theme);
            subscriptionEmailSubject += orderId;
            subscriptionEmailBody += "\n";
            subscriptionEmailBody += getResources().getString(R.string.refund_email_sub_note);
            subscriptionEmailBody += "\n";
            subscriptionEmailBody += getResources().getString(R.string.refund_email_sub_sure);
            subscriptionEmailBody += "\n";
            subscriptionEmailBody += getResources().getString(R.string.refund_email_sub_handle);

            // Per order the refund body gets the price label, the stored price, then the note,
            // confirm and handle lines split by newlines; unlike the subscription body it does not
            // start with a newline.
            refundEmailSubject += getResources().getString(R.string.refund_email_ref_theme);
            refundEmailSubject += orderId;
            refundEmailBody += getResources().getString(R.string.refund_email_ref_price);
            // The price is looked up in the prefs with the product id as key, falling back to
            // "US00" when absent.
            refundEmailBody += PrefsStore.get(productId, "US00");
            refundEmailBody += "\n";
            refundEmailBody += getResources().getString(R.string.refund_email_ref_note);
            refundEmailBody += "\n";
            refundEmailBody += getResources().getString(R.string.refund_email_ref_sure);
            refundEmailBody += "\n";
            refundEmailBody += getResources().getString(R.string.refund_email_ref_handle);
        }
    }
}
