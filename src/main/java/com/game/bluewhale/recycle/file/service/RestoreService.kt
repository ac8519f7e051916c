/*
 * Runs as a foreground service that keeps a RestoreHandler running and turns its callbacks into
 * notifications and event-bus posts. onCreate shows a loading notice, starts the handler and
 * registers this service as its callback. The handler then calls showRunningNotice and
 * onProtectDataChanged. A half-hour timer shows a prompt notification at the end of each period
 * and starts again, and each data change restarts that period.
 */
package com.game.bluewhale.recycle.file.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.game.bluewhale.recycle.file.R
import com.game.bluewhale.recycle.file.utils.CountDownTimer
import com.game.bluewhale.recycle.file.utils.VipManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.whale.restore.handler.RestoreHandler

import notification.service.RecycleNotification
import notification.service.RestoreNotification

import model.MediaFile

class RestoreService : Service(), RestoreHandler.Callback {

    val helper: RestoreHandler by lazy {
        RestoreHandler(applicationContext)
    }

    /**
     * Half an hour: 60 × 60,000 ms is 3,600,000 ms, halved to 1,800,000 ms.
     */
    private val durationMillis = (60L * 60_000) / 2
    private var timer: CountDownTimer? = null

    override fun showRunningNotice() {
       // Replaces the loading text set in onCreate with the running text.
       RestoreNotification.getInstance(this).startServiceForeground(this, getString(R.string.restoreds_service_running))
       RecycleNotification.getInstance(this).startForeground(this)
    }

    override fun onProtectDataChanged(data: MediaFile) {
        RestoreNotification.getInstance(this).showPushNotification(data.protectPath, data.fileType)
        LiveEventBus.get("protect_file_change").post(true)
        // Restarts the prompt period so that it counts from the latest change.
        timer?.restart()
    }

    override fun onCreate() {
        super.onCreate()
        RestoreNotification.getInstance(this).createChannels().startServiceForeground(this, getString(R.string.restoreds_service_loading))
        helper.start()
        helper.setCallback(this)
        startCountdown()
    }

    fun startCountdown() {
        timer = object: CountDownTimer(durationMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }
            override fun onFinish() {
                // Show the prompt once per period when allowed, then start the next period.
                if(VipManager.isNotifyEnabled()) {
                    RestoreNotification.getInstance(this@RestoreService.applicationContext).showPromptNotification()
                }
                restart()
            }
        }.start()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A sticky restart calls this again, and the check keeps the handler from being started
        // twice.
        if (!helper.isStarted) helper.start()
        return START_STICKY
    }

    override fun onDestroy() {
        timer?.cancel()
        helper.stop()
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

}
