/*
 * Centred popup that shows a title, message and button label given to its constructor. The texts
 * are held in fields until creation, when ButterKnife binds the three views and initData copies
 * the texts in. Tapping the button runs the closing path.
 */
package com.game.bluewhale.recycle.file.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.game.bluewhale.recycle.file.R;
import com.lxj.xpopup.core.CenterPopupView;

public class TipDialog extends CenterPopupView {
    /**
     * Package-private so TipDialog_ViewBinding in the same package can assign these fields.
     */
    @BindView(R.id.tip_title)
    TextView tipTitle;
    @BindView(R.id.tip_content)
    TextView tipContent;
    @BindView(R.id.tip_ok)
    Button tipOk;

    public final Activity activity;
    public String titleText;
    public String contentText;
    public String okText;

    public TipDialog(@NonNull Context context, Activity activity,
                      String titleText, String contentText, String okText) {
        super(context);
        this.activity = activity;
        this.titleText = titleText;
        this.contentText = contentText;
        this.okText = okText;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_tip;
    }

    @Override
    public void M() {
        ButterKnife.bind(this);
        initData();
    }

    @OnClick({R.id.tip_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tip_ok:
                w();
                break;
        }
        w();
    }

    public final void initData() {
        tipTitle.setText(titleText);
        tipContent.setText(contentText);
        tipOk.setText(okText);
    }
}
