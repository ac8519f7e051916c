/*
 * Checks typed credentials against a fixed default account and, on a match, persists the login
 * flag and grants VIP status in memory. It is launched for a result with request code 201 and
 * closes itself on success.
 */
package com.game.bluewhale.recycle.file.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.databinding.ActivityLoginBinding;
import com.game.bluewhale.recycle.file.utils.StatusBarUtils;
import com.game.bluewhale.recycle.file.utils.VipManager;

import prefs.PrefsStore;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

  public ActivityLoginBinding binding;
  //提供一下默认账户
  public String defaultEmail = "user@example.com";
  public String defaultPassword = "YOUR_PASSWORD";

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtils.setStatusBarColor(this, getColor(R.color.colorWhite), true);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
    binding.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.login_login) {
      attemptLogin(binding.emailInput.getText().toString(),
              binding.passwordInput.getText().toString());
    }
  }

  public final void attemptLogin(String account,String password) {
    // Both strings must match exactly. On a match the flag is written to PrefsStore and VipManager
    // is updated before the screen finishes.
    if (account.equals(defaultEmail)&&password.equals(defaultPassword)) {
      PrefsStore.put(VipManager.loginPrefKey, Boolean.TRUE);
      VipManager.setVip(true);
      finish();
    } else {
      ToastUtils.R("Email or password is wrong, please check");
    }
  }

  public static void start(Activity activity) {
    Intent intent = new Intent(activity, LoginActivity.class);
    // The caller receives request code 201 when this screen finishes.
    activity.startActivityForResult(intent, 201);
  }
}
