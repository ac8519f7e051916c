/*
 * Rating prompt with close, like and dislike buttons, bound by ButterKnife in M(). When not opened
 * from the main activity, it swaps the title, content and close texts for the restore variants. A
 * like records the daily and personal rating flags and opens the app's store page. A dislike
 * records the personal rating and opens the contact dialog. Close sends the main activity to the
 * back when it launched the prompt. Every accepted click ends with w().
 */
package com.game.bluewhale.recycle.file.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.activity.MainActivity;
import com.game.bluewhale.recycle.file.utils.DialogHelper;
import com.game.bluewhale.recycle.file.utils.MoreAppUtils;
import com.game.bluewhale.recycle.file.utils.VipManager;
import com.lxj.xpopup.core.CenterPopupView;

import prefs.PrefsStore;

import java.util.concurrent.TimeUnit;

import throttle.ActionThrottle;

public class RatingDialog extends CenterPopupView {
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_rating;
    }

    private static final String TAG = RatingDialog.class.getSimpleName();

    /**
     * Selects both the text set and the close behaviour. When it is true, hostActivity must be a
     * MainActivity or the cast on close throws.
     */
    private final boolean fromMainActivity;
    /**
     * Supplies the restore strings and hosts the contact dialog.
     */
    private final Activity hostActivity;

    @BindView(R.id.rating_title)
    TextView ratingTitle;
    @BindView(R.id.rating_content)
    TextView ratingContent;
    @BindView(R.id.rating_close)
    TextView ratingClose;


    public RatingDialog(@NonNull Context context, Activity hostActivity, boolean fromMainActivity) {
        super(context);
        this.hostActivity = hostActivity;
        this.fromMainActivity = fromMainActivity;
    }

    @Override
    protected void M() {
        // Must run before bindRestoreTexts, which reads the @BindView fields.
        ButterKnife.bind(this);
        bindRestoreTexts();
    }

    private void bindRestoreTexts() {
        if (!fromMainActivity) {
            ratingTitle.setText(hostActivity.getString(R.string.restore_title));
            ratingContent.setText(hostActivity.getString(R.string.restore_content));
            ratingClose.setText(hostActivity.getString(R.string.restore_close));
        }
    }

    @OnClick({R.id.rating_close, R.id.rating_like, R.id.rating_no_like})
    public void onViewClicked(View view) {
        // Returns early when ActionThrottle reports clickMarkKey within 300 ms. Otherwise the mark
        // is refreshed, so the next click is measured from this one.
        if (ActionThrottle.isThrottled(TimeUnit.MILLISECONDS, 300, VipManager.clickMarkKey)) {
            return;
        }
        ActionThrottle.markDone(VipManager.clickMarkKey);
        switch (view.getId()) {
            case R.id.rating_close:
                if (fromMainActivity) {
                    ((MainActivity) this.hostActivity).moveToBack();
                }
                break;
            case R.id.rating_like:
                //点击好，给予好评，保存好评结果
                PrefsStore.put(VipManager.dailyRatingKey, true);
                // Both answers set the personal rating flag. Only like also sets the daily rating
                // key.
                VipManager.setPersonalRating(true);
                // Store listing for this app's own package.
                String storeUrl = "https://play.google.com/store/apps/details?id=com.game.bluewhale.recycle.file";
                MoreAppUtils.openLink(storeUrl);
                break;
            case R.id.rating_no_like:
                VipManager.setPersonalRating(true);
                DialogHelper.getInstance().showContactDialog(hostActivity, hostActivity);
                break;
        }
        // Reached after every case, including close.
        w();
    }


}
