/*
 * Shows the personal page and sends each tap to settings, the membership upgrade, rating, more
 * apps or back, all through one onClick. VIP and test-subscription users get a different upgrade
 * button background, and for them tapping it does nothing.
 */
package com.game.bluewhale.recycle.file.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.utils.DialogHelper;
import com.game.bluewhale.recycle.file.utils.MoreAppUtils;
import com.game.bluewhale.recycle.file.utils.StatusBarUtils;
import com.game.bluewhale.recycle.file.utils.VipManager;

public class PersonIndexActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView upgradeButton;

    public static void start(Context context) {
        Intent intent = new Intent(context, PersonIndexActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_index);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#FAFAFA"), true);
        upgradeButton = findViewById(R.id.personal_upgrade);
        // isVip or isTestSubs both count as a member here and in onClick.
        if (VipManager.isVip() || VipManager.isTestSubs()) {
            upgradeButton.setBackground(getDrawable(R.drawable.bg_personal_vip_btn));
        }
        bindClickListeners();
    }

    /**
     * Only the five ids bound here reach onClick.
     */
    public final void bindClickListeners() {
        findViewById(R.id.person_setting_item).setOnClickListener(this);
        findViewById(R.id.personal_upgrade).setOnClickListener(this);
        findViewById(R.id.personal_rate_item).setOnClickListener(this);
        findViewById(R.id.person_more_item).setOnClickListener(this);
        findViewById(R.id.personal_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.person_setting_item) {
            //设置
            SettingsActivity.start(this);
        } else if (v.getId() == R.id.personal_upgrade) {
            //会员
            if (VipManager.isVip() || VipManager.isTestSubs()) {

            } else {
                // Only users who are not members are sent to the upgrade flow.
                VipFirstActivity.start(this);
            }
        } else if (v.getId() == R.id.personal_rate_item) {
            //评分
            if (VipManager.isPersonalRating()) {
                // A user who has already rated gets the has-rated message instead of the rating
                // dialog.
                Toast.makeText(this, R.string.personal_index_has_rated, Toast.LENGTH_LONG).show();
            } else {
                DialogHelper.getInstance().showRatingDialog(this, this, false);
            }
        } else if (v.getId() == R.id.person_more_item) {
            //更多 Apps
            MoreAppUtils.openMoreApps();
        } else if (v.getId() == R.id.personal_back) {
            //退出
            finish();
        }
    }
}
