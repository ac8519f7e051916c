/*
 * Checks that the manifest wires up the app's background entry points and that they run. The push
 * service takes a new token and then a message, and stops itself. Two receivers must be declared.
 * A sync that the system starts through the adapter's binder must finish without error and start
 * RestoreService. Services are found by intent action through the package manager, as the system
 * finds them, and are then built with Robolectric's service controller. The sync relies on
 * SyncManager.sync having set up the account first.
 */
package com.game.bluewhale.recycle.file.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.SyncResult;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;

import com.game.bluewhale.recycle.file.r4KeepLive.account.AccountAuthService;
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
import org.robolectric.shadows.ShadowBinder;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import notification.service.RestoreServiceManager;
import sync.SyncManager;

@RunWith(RobolectricTestRunner.class)
public class BackgroundEntryPointsTest {
    /**
     * One application serves every package-manager query and service start in this class.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushServiceHandlesATokenAndAMessage() throws Exception {
        // get(0) takes the first service in the package that handles the messaging action; the
        // assertion fails if another service matches first.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(MessagingPushService.class.getName(), services.get(0).serviceInfo.name);

        // The token intent runs first; the message intent then goes to the same instance with
        // start id 2.
        ServiceController<MessagingPushService> push = Robolectric.buildService(MessagingPushService.class,
                new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-1")).create().startCommand(0, 1);
        push.withIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "/topics/news").putExtra("gcm.n.title", "Hello").putExtra("kind", "tip")).startCommand(0, 2);
        // After handling both intents the service called stopSelf.
        assertTrue(shadowOf(push.get()).isStoppedBySelf());

        // The receivers are only checked as declared; they are not run.
        for (Class<?> receiver : new Class<?>[]{MyR4BroadcastReceiver1.class, MyR4BroadcastReceiver2.class}) {
            assertNotNull(app.getPackageManager().getReceiverInfo(new ComponentName(app, receiver), 0));
        }
    }

    @Test
    public void aSyncTheSystemStartsRestartsTheProtectionService() throws Exception {
        // Singletons an earlier test's application may still hold.
        SyncManager.instance = null;
        RestoreServiceManager.instance = null;
        // sync() must create the account and make it syncable, automatic and periodic, as the next
        // three assertions check.
        SyncManager.getInstance(app).sync();
        // Exactly one account of the type is expected; an empty array throws here.
        Account account = AccountManager.get(app).getAccountsByType(SyncManager.accountType)[0];
        assertEquals(1, ContentResolver.getIsSyncable(account, SyncManager.authority));
        assertTrue(ContentResolver.getSyncAutomatically(account, SyncManager.authority));
        assertEquals(1, ContentResolver.getPeriodicSyncs(account, SyncManager.authority).size());
        Intent authenticate = new Intent("android.accounts.AccountAuthenticator").setPackage(app.getPackageName());
        ResolveInfo authenticator = app.getPackageManager().queryIntentServices(authenticate, PackageManager.GET_META_DATA).get(0);
        assertEquals(AccountAuthService.class.getName(), authenticator.serviceInfo.name);
        // A non-null binder means the authenticator can be bound.
        assertNotNull(Robolectric.buildService(AccountAuthService.class, authenticate).create().get().onBind(authenticate));

        // The system binds the adapter's service and starts a sync through its binder.
        Intent bind = new Intent("android.content.SyncAdapter").setPackage(app.getPackageName());
        ResolveInfo adapter = app.getPackageManager().queryIntentServices(bind, PackageManager.GET_META_DATA).get(0);
        assertEquals(AccountSyncService.class.getName(), adapter.serviceInfo.name);
        IBinder binder = Robolectric.buildService(AccountSyncService.class, bind).create().get().onBind(bind);
        CompletableFuture<SyncResult> finished = new CompletableFuture<>();
        // The calling uid is set to the system's, so the startSync call looks as if it came from
        // the sync framework.
        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
        // The sync runs on the adapter's own thread, so its result comes back through onFinished
        // into a future.
        ISyncAdapter.Stub.asInterface(binder).startSync(new ISyncContext.Stub() {
            @Override
            public void sendHeartbeat() {
            }

            @Override
            public void onFinished(SyncResult result) {
                finished.complete(result);
            }
        }, SyncManager.authority, account, new Bundle());

        // Waits up to 10 seconds for onFinished; a timeout throws and fails the test.
        assertFalse(finished.get(10, TimeUnit.SECONDS).hasError());
        // The work the sync does is to start RestoreService.
        assertEquals(RestoreService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
