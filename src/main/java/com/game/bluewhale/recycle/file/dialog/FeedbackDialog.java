/*
 * Centered popup whose single send button opens an email composer through an ACTION_SENDTO intent.
 * M() binds the click with ButterKnife. After the intent starts or fails, w() runs.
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
import com.lxj.xpopup.core.CenterPopupView;

public class FeedbackDialog extends CenterPopupView {
    public static final String TAG = "FeedbackDialog";

    public final Activity activity;

    public FeedbackDialog(@NonNull Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void M() {
        ButterKnife.bind(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_feedback;
    }

    @OnClick({R.id.feedback_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedback_send:
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // The mailto: scheme limits resolution to email apps. Only the recipient is filled
                // in, with no subject or body.
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ignore) {
                    // With no email app installed, the ActivityNotFoundException is caught and
                    // ToastUtils.P receives contact_email_no.
                    ToastUtils.P(R.string.contact_email_no);
                }
                break;
        }
        w();
    }
}
