/*
 * Keeps the context this fragment is attached to in a public field for subclasses, cast to
 * Activity; attaching to a non-Activity context throws ClassCastException.
 */
package com.game.bluewhale.recycle.file.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import me.yokeyword.fragmentation.SupportFragment;

public class BaseFragment extends SupportFragment {

    public Activity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

}
