/*
 * Broadcast receiver whose onReceive is empty, so any broadcast delivered to it is accepted and
 * dropped. The suppression turns off the lint check that expects onReceive to inspect the intent
 * action.
 */
package com.game.bluewhale.recycle.file.r4KeepLive.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyR4BroadcastReceiver1 extends BroadcastReceiver {
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
