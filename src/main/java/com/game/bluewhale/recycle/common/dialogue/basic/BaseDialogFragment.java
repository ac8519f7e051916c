/*
 * Fixes the order in which subclasses hook in. onAttach keeps the host as an Activity, and
 * onCreate picks the no-title style and hands the arguments to readArguments. onStart clears the
 * window background once the dialog exists.
 */
package com.game.bluewhale.recycle.common.dialogue.basic;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment without a title on a transparent window. Subclasses give the layout, read
 * their arguments (in onCreate), then set up their views and fill them in.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected Activity activity;

    public abstract int getLayoutId();

    public abstract void readArguments(@NonNull Bundle bundle);

    public abstract void initViews(View view);

    public abstract void bindData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the host context is not an Activity.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        // With no arguments, readArguments is never called, so subclasses keep their default
        // values.
        if (getArguments() != null) {
            readArguments(getArguments());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void show(FragmentManager manager) {
        // The class's simple name becomes the fragment tag, so two instances of one class share
        // the same tag.
        show(manager, getClass().getSimpleName());
    }
}
