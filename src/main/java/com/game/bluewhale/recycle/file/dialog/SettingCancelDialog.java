/*
 * Centred popup with two actions: manage, which opens the store's subscription page for a SKU
 * chosen from the VIP state, and upgrade, which starts the VIP screen. Listeners are attached by
 * hand in initView rather than by annotation, and any other view clicked with this listener falls
 * to the default branch.
 */
package com.game.bluewhale.recycle.file.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.activity.VipFirstActivity;
import com.game.bluewhale.recycle.file.utils.VipManager;
import com.lxj.xpopup.core.CenterPopupView;

public class SettingCancelDialog extends CenterPopupView implements View.OnClickListener {

    public final Activity activity;

    public SettingCancelDialog(@NonNull Context context) {
        super(context);
        // The cast throws ClassCastException when the context is not an Activity, e.g. an
        // application context.
        this.activity = (Activity) context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_setting_cancel;
    }

    @Override
    public void M() {
        initView();
    }

    public final void initView() {
        findViewById(R.id.unsubs_manage).setOnClickListener(this);
        findViewById(R.id.unsubs_upgrade).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.unsubs_manage:
                // With free-subscription state the free weekly SKU goes into the page URL;
                // otherwise a fixed string is sent as the sku.
                if (VipManager.isSubsFree()) {
                    openSubscriptionPage(activity, VipManager.freeWeeklyPaySku);
                } else {
                    openSubscriptionPage(activity, "nodata!");
                }
                break;
            case R.id.unsubs_upgrade:
                VipFirstActivity.start(activity);
                break;
            default:
                w();
                break;
        }
    }

    public void openSubscriptionPage(Context context, String subId) {
        // The SKU and this app's package id are joined into the query string, e.g.
        // sku=X&package=<this package name>.
        Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + subId +
                "&package=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Pinning the Play Store package means startActivity throws ActivityNotFoundException when
        // it is absent; then nothing opens.
        intent.setPackage("com.android.vending");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


}
