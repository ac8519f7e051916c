/*
 * Settings screen that shows the notification flag kept by VipManager and lets the user toggle it,
 * and sends taps on the contact, share, cancel-subscription and back items through one onClick.
 * Views are looked up once in initViews, after the layout is inflated. Each outward action is an
 * intent whose ActivityNotFoundException is caught, so a missing handler app leaves the screen
 * open instead of crashing it. Cancelling a subscription opens a Play subscriptions page or shows
 * a dialog, depending on the subscription state held in VipManager.
 */
package com.game.bluewhale.recycle.file.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.utils.DialogHelper;
import com.game.bluewhale.recycle.file.utils.StatusBarUtils;
import com.game.bluewhale.recycle.file.utils.VipManager;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Kept as a field because onClick swaps its image on every tap. It is assigned only in
     * initViews, so onClick depends on initViews having run first.
     */
    public ImageView settingSwitch;
    /**
     * Used as the plain-text body of the share intent.
     */
    public final String playStoreUrl = "https://play.google.com/store/apps/details?id=com.game.bluewhale.recycle.file";

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FAFAFA"), true);
        // Must run after setContentView, because every findViewById in initViews needs the
        // inflated layout.
        initViews();
    }

    public final void initViews() {
        settingSwitch = findViewById(R.id.setting_switch);
        settingSwitch.setOnClickListener(this);
        // The icon is set from the stored flag each time the screen is created, so it always
        // starts in step with VipManager rather than with any saved view state.
        if (VipManager.isNotifyEnabled()) {
            settingSwitch.setImageResource(R.drawable.ic_setting_switch_open);
        } else {
            settingSwitch.setImageResource(R.drawable.ic_setting_switch_close);
        }
        findViewById(R.id.setting_contact_item).setOnClickListener(this);
        findViewById(R.id.setting_share_item).setOnClickListener(this);
        findViewById(R.id.setting_cancel).setOnClickListener(this);
        findViewById(R.id.setting_back).setOnClickListener(this);
        TextView tvVersion = findViewById(R.id.setting_version_num);
        // The version label is fixed text, not read from the package info, so it has to be updated
        // by hand.
        tvVersion.setText("1.6.0");
    }

    @Override
    public void onClick(View v) {
        // One listener serves every item. Branches compare the clicked view's id, and an id that
        // matches no branch does nothing.
        int id = v.getId();
        if (id == R.id.setting_contact_item) {
            // 打开邮件应用
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            // A bare mailto: data URI limits ACTION_SENDTO to email apps. The recipient goes in
            // EXTRA_EMAIL as a String array, which is the type that extra expects.
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@support.example"});
            try {
                startActivity(emailIntent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.R(getString(R.string.contact_email_no));
            }
        } else if (id == R.id.setting_share_item) {
            // 分享应用
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, playStoreUrl);
            shareIntent.setType("text/plain");
            // Wrapping the intent in a chooser makes the system show the app picker every time
            // instead of reusing a default share target.
            Intent shareChooser = Intent.createChooser(shareIntent, getString(R.string.setting_share_apps));
            try {
                startActivity(shareChooser);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.setting_cancel) {
            // 跳转到谷歌订阅列表页
            if (VipManager.isSubsFree()) {
                // Free-trial subscribers go to the Play page for the weekly free SKU, and test
                // subscriptions use a placeholder SKU string. Everyone else gets the in-app cancel
                // dialog instead.
                openSubscriptionManagement(this, VipManager.freeWeeklyPaySku);
            } else if (VipManager.isTestSubs()) {
                openSubscriptionManagement(this, "no data test");
            } else {
                DialogHelper.getInstance().showSettingCancelDialog(this);
            }
        } else if (id == R.id.setting_back) {
            finish();
        } else if (id == R.id.setting_switch) {
            // 切换开关按钮
            if (VipManager.isNotifyEnabled()) {
                // The image and the stored flag both flip to the opposite of the value just read.
                // For example, an enabled flag shows the closed icon and stores false.
                settingSwitch.setImageResource(R.drawable.ic_setting_switch_close);
                VipManager.setNotifySwitch(false);
            } else {
                settingSwitch.setImageResource(R.drawable.ic_setting_switch_open);
                VipManager.setNotifySwitch(true);
            }
        }
    }

    /**
     * 取消订阅 跳转到谷歌订阅列表页
     */
    public void openSubscriptionManagement(Context context, String productId) {
        // The SKU and the running app's package name are added as query parameters, so the page
        // refers to this app's subscription.
        String url = "https://play.google.com/store/account/subscriptions?sku=" + productId + "&package=" + context.getPackageName();

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.android.vending"); // 确保在 Google Play 商店中打开

        try {
            // The package is forced to the Play Store, so on a device without it the intent throws
            // ActivityNotFoundException. That exception is only logged, and the tap then has no
            // visible effect.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

}
