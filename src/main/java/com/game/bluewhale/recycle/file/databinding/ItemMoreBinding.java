/*
 * Binds the item_more layout, whose root is itself a TextView, so no child lookups happen. bind
 * casts the same root view twice, so rootTextView and textView refer to one object. A root that is
 * not a TextView throws ClassCastException.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.game.bluewhale.recycle.file.R;

public final class ItemMoreBinding implements ViewBinding {
  @NonNull
  public final TextView rootTextView;

  @NonNull
  public final TextView textView;

  public ItemMoreBinding(@NonNull TextView rootTextView, @NonNull TextView textView) {
    this.rootTextView = rootTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootTextView;
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView; otherwise the
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; changing text through either field changes the one view.
    TextView textView = (TextView) rootView;

    return new ItemMoreBinding((TextView) rootView, textView);
  }
}
