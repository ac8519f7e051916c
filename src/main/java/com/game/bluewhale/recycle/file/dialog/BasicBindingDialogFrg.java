/*
 * Base dialog fragment that inflates its layout through data binding once and caches the result.
 * Subclasses supply getLayoutId, initViews and bindData. onCreateView calls them in that order on
 * first creation and keeps binding and rootView for later calls.
 */
package com.game.bluewhale.recycle.file.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.bluewhale.recycle.common.dialogue.basic.BaseDialogFragment;

public abstract class BasicBindingDialogFrg<B extends ViewDataBinding> extends BaseDialogFragment {

    public B binding;
    public View rootView;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the first view skips inflation, initViews and bindData on later calls, so those
        // run once per fragment instance.
        if (rootView != null) {
            return rootView;
        }
        // attachToParent is false because the fragment machinery adds the returned view to
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        rootView = binding.getRoot();
        initViews(rootView);
        bindData();
        return rootView;
    }
}
