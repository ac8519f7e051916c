/*
 * Counts down on the main thread: start fixes an absolute finishTime on the elapsed-realtime clock
 * and sends one immediate MSG_TICK. Each tick calls onTick with the time left and schedules the
 * next, until none is left and onFinish runs. cancel, start and the tick handler lock the same
 * instance, and cancelled stops a tick already being delivered.
 */
package com.game.bluewhale.recycle.file.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * 计时
 */
public abstract class CountDownTimer {

    public static final int MSG_TICK = 1;
    public final long millisInFuture;
    public final long countDownInterval;
    public long finishTime;
    public boolean cancelled = false;

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(MSG_TICK);
    }

    public void restart() {
        cancel();
        start();
    }

    public final synchronized CountDownTimer start() {
        cancelled = false;
        // A zero or negative length finishes at once on the calling thread, with no tick.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        finishTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        return this;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /**
     * Main-looper handler, so onTick and onFinish from ticks run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {

            synchronized (CountDownTimer.this) {
                // removeMessages can't recall a message already being handled, so this flag stops
                // it.
                if (cancelled) {
                    return;
                }

                final long millisLeft = finishTime - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    long delay;

                    // 剩余时间小于间隔：只延迟到结束
                    if (millisLeft < countDownInterval) {
                        // Under one interval left: wait only until the finish time, minus onTick's
                        // own run time; 400 ms left and a 10 ms onTick give 390.
                        delay = millisLeft - (SystemClock.elapsedRealtime() - lastTickStart);

                        // 例外情况：若tick所花费的时间大于 interval
                        // 限制，就不延迟的第二tick
                        if (delay < 0) {
                            delay = 0;
                        }
                    } else {
                        delay = countDownInterval - (SystemClock.elapsedRealtime() - lastTickStart);

                        // 例外：若tick花的时间超过了间隔时间
                        // 限制，跳过 interval

                        while (delay < 0) {
                            // An onTick longer than the interval skips whole missed ticks:
                            // interval 1000 and a 2300 ms onTick give -1300, then -300, then 700.
                            delay += countDownInterval;
                        }
                    }

                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                }
            }
        }
    };
}
