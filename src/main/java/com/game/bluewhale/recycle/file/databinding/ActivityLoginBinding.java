/*
 * Declares the data-binding type for the activity_login layout. It exposes the email and password
 * inputs and the login button, plus a bindable click listener that the concrete subclass applies
 * to the button. The static inflate and bind methods go through ViewDataBinding with the default
 * binding component and the activity_login layout id.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.bluewhale.recycle.file.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailInput;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText passwordInput;

  /**
   * Holds the last listener passed to setOnClickListener; only the subclass's executeBindings
   * pushes it onto a view.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText emailInput, Button loginButton, EditText passwordInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
  }

  /**
   * The concrete subclass stores the listener, marks it dirty and schedules a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; the deprecated overloads take
    // an explicit binding component.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Wraps an already inflated activity_login view using the default binding component.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
