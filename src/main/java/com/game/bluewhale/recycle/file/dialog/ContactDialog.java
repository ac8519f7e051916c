/*
 * Centered popup with a close button and a support button. M() binds both clicks through
 * ButterKnife. A support click records a flag in PrefsStore and opens an email composer, and every
 * click ends with w().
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
import com.game.bluewhale.recycle.file.utils.VipManager;

import prefs.PrefsStore;

public class ContactDialog extends CenterPopupView {
    public static final String TAG = "ContactDialog";

    public final Activity activity;

    public ContactDialog(@NonNull Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void M() {
        ButterKnife.bind(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_contact;
    }

    @OnClick({R.id.contact_close, R.id.contact_support})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contact_close:
                w();
                break;
            case R.id.contact_support:
                // The flag is stored before the intent starts, so it stays set even when no email
                // app is found.
                PrefsStore.put(VipManager.dailyRatingKey, Boolean.TRUE);
                // ACTION_SENDTO with a bare mailto: URI resolves only to email apps. The
                // recipient, subject and body are passed as extras.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.contact_email_theme));
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.contact_email_content));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ignore) {
                    // When no app matches, ActivityNotFoundException is caught and ToastUtils.P
                    // receives contact_email_no instead of the app crashing.
                    ToastUtils.P(R.string.contact_email_no);
                }
                break;
        }
        w();
    }
}
