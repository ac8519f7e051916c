/*
 * Common base for the app's activities, extending Fragmentation's SupportActivity without adding
 * behaviour.
 */
package com.game.bluewhale.recycle.file.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.SupportActivity;

public class BaseActivity extends SupportActivity {
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
