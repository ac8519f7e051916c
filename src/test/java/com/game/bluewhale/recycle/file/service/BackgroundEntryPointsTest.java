package com.game.bluewhale.recycle.file.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SyncResult;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.activity.SplashActivity;
import com.game.bluewhale.recycle.file.r4KeepLive.account.AccountSyncService;
import com.game.bluewhale.recycle.file.r4KeepLive.receiver.MyR4BroadcastReceiver1;
import com.game.bluewhale.recycle.file.r4KeepLive.receiver.MyR4BroadcastReceiver2;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

import notification.service.RecycleNotification;
import notification.service.RestoreServiceManager;
import sync.SyncManager;

@RunWith(RobolectricTestRunner.class)
public class BackgroundEntryPointsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushServiceHandlesATokenAndAMessage() throws Exception {
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(MessagingPushService.class.getName(), services.get(0).serviceInfo.name);

        ServiceController<MessagingPushService> push = Robolectric.buildService(MessagingPushService.class,
                new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-1")).create().startCommand(0, 1);
        push.withIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "/topics/news").putExtra("gcm.n.title", "Hello").putExtra("kind", "tip")).startCommand(0, 2);
        assertTrue(shadowOf(push.get()).isStoppedBySelf());

        for (Class<?> receiver : new Class<?>[]{MyR4BroadcastReceiver1.class, MyR4BroadcastReceiver2.class}) {
            assertNotNull(app.getPackageManager().getReceiverInfo(new ComponentName(app, receiver), 0));
        }
    }

    @Test
    public void syncAccountRestartsTheProtectionServiceOnEachSync() {
        // Singletons an earlier test's application may still hold.
        SyncManager.instance = null;
        RestoreServiceManager.instance = null;
        SyncManager.getInstance(app).sync();
        Account account = AccountManager.get(app).getAccountsByType(SyncManager.accountType)[0];
        assertEquals(1, ContentResolver.getIsSyncable(account, SyncManager.authority));
        assertTrue(ContentResolver.getSyncAutomatically(account, SyncManager.authority));
        assertEquals(1, ContentResolver.getPeriodicSyncs(account, SyncManager.authority).size());

        Intent bind = new Intent("android.content.SyncAdapter").setPackage(app.getPackageName());
        ResolveInfo adapter = app.getPackageManager().queryIntentServices(bind, PackageManager.GET_META_DATA).get(0);
        assertEquals(AccountSyncService.class.getName(), adapter.serviceInfo.name);
        AccountSyncService service = Robolectric.buildService(AccountSyncService.class, bind).create().get();
        assertNotNull(service.onBind(bind));
        service.syncAdapter.onPerformSync(account, Bundle.EMPTY, SyncManager.authority, null, new SyncResult());

        assertEquals(RestoreService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void keepAliveNoticeOpensEachScanThroughSplash() throws Exception {
        RestoreService service = Robolectric.buildService(RestoreService.class).create().get();
        RecycleNotification.getInstance(service).startForeground(service);

        Notification notice = shadowOf(service).getLastForegroundNotification();
        assertEquals(RecycleNotification.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
        assertTrue((notice.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        View shortcuts = notice.contentView.apply(app, new FrameLayout(app));
        int[] ids = {R.id.llPhoto, R.id.llVideo, R.id.llDocument};
        for (int n = 0; n < ids.length; n++) {
            shortcuts.findViewById(ids[n]).performClick();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(n + 1, opened.getIntExtra(RecycleNotification.EXTRA_ACTION, 0));
        }
    }
}
