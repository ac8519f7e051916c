/*
 * Lists the user's launchable non-system apps alongside APKs already backed up, and lets a tap
 * either back an app up or open an install/share dialog for its backup. onCreate shows a wait
 * dialog, then starts two loaders: scanBackedUpApks reads backup files through FileScanner, and
 * loadInstalledApps scans launcher apps on a worker thread. Both report through onApkLoaded, which
 * posts each item to the UI thread. Backed-up entries go to the top of the list and the others are
 * appended. Backups are copied by CopyApkTask on a background thread to recycleDir +
 * BACKUP_DIR_NAME + label + ".apk".
 */
package com.game.bluewhale.recycle.file.activity;

import popupcallback.CancelCallback;
import popupcallback.ConfirmCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.l0_2;
import com.blankj.utilcode.util.y0_2;
import com.game.bluewhale.recycle.file.R;
import com.game.bluewhale.recycle.file.adapter.ApkAdapter;
import com.game.bluewhale.recycle.file.databinding.ActivityApkBinding;
import com.game.bluewhale.recycle.file.model.ApkInfoBean;
import com.game.bluewhale.recycle.file.model.ScanFileBean;
import com.game.bluewhale.recycle.file.utils.AppUtils;
import com.game.bluewhale.recycle.file.utils.DialogHelper;
import com.game.bluewhale.recycle.file.utils.FileScanner;
import com.game.bluewhale.recycle.file.utils.IoUtils;
import com.game.bluewhale.recycle.file.utils.StatusBarUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.game.bluewhale.recycle.file.utils.VipManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import callback.ApkInfoCallback;

import throttle.ActionThrottle;

public class ApkExtractActivity extends BaseActivity implements View.OnClickListener, ApkInfoCallback {

  public static final String APK_EXTENSION = ".apk";
  public static final String BACKUP_DIR_NAME = "/appBackup/";
  /**
   * Computed once when the class loads. A backup for an app labelled Foo lives at this directory +
   * "/appBackup/Foo.apk", so backups are matched by display label and not by package name.
   */
  public static final String recycleDir = y0_2.u() + "/RecycleFile";
  public BasePopupView loadingDialog;
  /**
   * Static so the static CopyApkTask can read it without an activity reference. It is set in
   * onCreate, and backups only start later, from item clicks.
   */
  public static String backupTitle;
  public PackageManager packageManager;
  /**
   * Appended to on every loadInstalledApps call and never cleared.
   */
  public final List<ResolveInfo> resolveInfos = new ArrayList<>();
  public ApkAdapter adapter;
  public final List<ApkInfoBean> apkInfos = new ArrayList<>();
  public ActivityApkBinding binding;
  public BasePopupView waitDialog;

  /**
   * Reached from worker threads, so the adapter is only touched via runOnUiThread. Position 0
   * means a backed-up item and any other value means a not-yet-backed-up one.
   */
  @Override public void onApkLoaded(final int position, ApkInfoBean bean) {
    runOnUiThread(() -> insertApkItem(position, bean));
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_apk);
    StatusBarUtils.setStatusBarColor(this, getColor(R.color.colorWhite), true);
    binding.setOnClickListener(this);
    initRecyclerView();
    // The wait dialog must exist before loading starts, because scanInstalledApks dismisses it
    // when it reaches its last entry.
    showWaitDialog();
    loadApkLists();
    backupTitle = getString(R.string.apk_backup);
  }

  public final void loadApkLists() {
    // Backed-up items are inserted at index 0, so they end up above the appended installed apps.
    scanBackedUpApks(this);
    loadInstalledApps(this);
  }

  private void insertApkItem(int position, ApkInfoBean bean) {
    // position only selects insert-at-top versus append. For example, 1 appends and does not
    // insert at index 1.
    if (position == 0) {
      adapter.addData(0, bean);
    } else {
      adapter.addData(bean);
    }
  }

  public final void loadInstalledApps(ApkInfoCallback callback) {
    try {
      packageManager = getPackageManager();
      Intent intent = new Intent(Intent.ACTION_MAIN, null);
      intent.addCategory(Intent.CATEGORY_LAUNCHER);
      List<ResolveInfo> resolveInfoList =
              packageManager.queryIntentActivities(intent, 0);
      if (resolveInfoList != null && resolveInfoList.size() > 0) {
        resolveInfos.addAll(resolveInfoList);
      }
      if (resolveInfos.size() > 0) {
        // The count is captured before the thread starts, so the worker walks a fixed number of
        // entries.
        int size = resolveInfos.size();
        new Thread(() -> scanInstalledApks(size, callback)).start();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void scanInstalledApks(int loop, ApkInfoCallback callback) {
    for (int i = 0; i < loop; i++) {
      // Apps with FLAG_SYSTEM set are skipped.
      if ((resolveInfos.get(i).activityInfo.applicationInfo.flags
              & ApplicationInfo.FLAG_SYSTEM) == 0) {
        final ApkInfoBean bean = new ApkInfoBean();
        String name =
                resolveInfos.get(i).activityInfo.applicationInfo.loadLabel(packageManager).toString();
        bean.setApkName(name);
        bean.setApkIcon(resolveInfos.get(i).activityInfo.applicationInfo.loadIcon(packageManager));
        String apkSourcePath = getApkSourcePath(resolveInfos.get(i).activityInfo.packageName);
        bean.setApkPath(apkSourcePath);
        // An app whose label already has a backup file is not reported here, since
        // scanBackedUpApks lists it from the backup itself.
        boolean exists = new File(
                recycleDir + BACKUP_DIR_NAME + name + APK_EXTENSION).exists();
        bean.setBackup(exists);
        if (!exists && callback != null) {
          callback.onApkLoaded(1, bean);
        }
      }
      // Checked on the last index whether or not that entry was a system app, so the dialog closes
      // after the whole list is processed.
      if (i == loop - 1) {
        runOnUiThread(this::dismissWaitDialog);
      }
    }
  }

  private void dismissWaitDialog() {
    waitDialog.w();
  }

  public final void initRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    binding.apkRecyclerView.setLayoutManager(layoutManager);
    adapter = new ApkAdapter(R.layout.item_apk_info, apkInfos);
    binding.apkRecyclerView.setAdapter(adapter);
    // Taps within 500 ms of the last one recorded under VipManager.clickMarkKey are ignored.
    // markDone then records this tap.
    adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
      if (ActionThrottle.isThrottled(TimeUnit.MILLISECONDS, 500,
              VipManager.clickMarkKey)) {
        return;
      }
      ActionThrottle.markDone(
              VipManager.clickMarkKey);
      File file = new File(
              recycleDir + BACKUP_DIR_NAME
                      + adapter.getData().get(position).getApkName() + APK_EXTENSION);
      // An existing backup file opens the install/share dialog. Otherwise a copy starts and the
      // row is flagged backed up immediately, and backupApk reverts that flag if no file appears.
      if (file.exists()) {
        showApkDialog(file.getPath(),
                adapter.getData().get(position).getApkName());
      } else {
        backupApk(adapter.getData().get(position).getApkName(),
                adapter.getData().get(position).getApkPath());
        adapter.getData().get(position).setBackup(true);
        adapter.notifyItemChanged(position);
      }
    });
  }

  public final void scanBackedUpApks(ApkInfoCallback callback) {
    // Only onFileFound matters. Files whose archive info cannot be parsed (null PackageInfo) are
    // silently skipped.
    FileScanner.getInstance().scanMedia(recycleDir + BACKUP_DIR_NAME, new FileScanner.ScanListener() {
      @Override public void onProgress(int progress) {
      }

      @Override public void onFinished(int totalFiles) {
      }

      @Override public void onFileFound(ScanFileBean bean) {

        packageManager = getPackageManager();
        PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(bean.getFilePath(),
                PackageManager.GET_ACTIVITIES);
        if (packageArchiveInfo != null) {
          ApplicationInfo appInfo = packageArchiveInfo.applicationInfo;
          ApkInfoBean infoBean = new ApkInfoBean();
          infoBean.setApkName(appInfo.loadLabel(packageManager).toString());
          infoBean.setApkIcon(appInfo.loadIcon(packageManager));
          infoBean.setApkPath(bean.getFilePath());
          infoBean.setBackup(true);
          if (callback != null) {
            // Index 0 places backups at the top of the list.
            callback.onApkLoaded(0, infoBean);
          }
        }
      }
    });
  }

  /**
   * The copy runs on its own thread. Afterwards, if the target is missing, every row with the same
   * label is un-flagged on the UI thread.
   */
  public final void backupApk(String apkName, String apkPath) {
    String targetPath = recycleDir + BACKUP_DIR_NAME + apkName + APK_EXTENSION;
    CopyApkTask task = new CopyApkTask(apkPath, targetPath, apkName);
    new Thread(() -> {
      task.run();
      // A failed copy leaves no backup, so the app is no longer shown as backed up.
      if (!new File(targetPath).exists()) {
        runOnUiThread(() -> {
          for (ApkInfoBean info : adapter.getData()) {
            if (info.getApkName().equals(apkName)) info.setBackup(false);
          }
          adapter.notifyDataSetChanged();
        });
      }
    }).start();
  }

  /**
   * Static and holds no activity, so it reads the directory and toast text from the activity's
   * static fields.
   */
  public static class CopyApkTask implements Runnable {
    public String sourcePath;
    public String targetPath;
    public String apkName;

    public CopyApkTask(String sourcePath, String targetPath, String apkName) {
      this.sourcePath = sourcePath;
      this.targetPath = targetPath;
      this.apkName = apkName;
    }

    @SuppressLint("StringFormatInvalid") @Override public void run() {
      FileInputStream fis = null;
      FileOutputStream fos = null;
      try {
        // Creates the backup directory on first use.
        File dir = new File(getRecycleDir(), BACKUP_DIR_NAME);
        if (!dir.exists()) {
          new File(recycleDir, BACKUP_DIR_NAME).mkdirs();
        }
        File file = new File(targetPath);
        // An old backup is deleted first, so the copy always writes into an empty file.
        if (file.exists()) {
          file.delete();
        }
        file.createNewFile();
        fis = new FileInputStream(sourcePath);
        fos = new FileOutputStream(file);
        FileChannel inChannel = fis.getChannel();
        FileChannel outChannel = fos.getChannel();

        // copy in chunks of at most 1 MiB
        int maxCount = (64 << 10) << 4;
        long size = inChannel.size();
        long position = inChannel.position();
        long count;
        while (position != size) {
          count = size - position;
          if (count < maxCount) {
            maxCount = (int) count;
          }
          inChannel.transferTo(position, maxCount, outChannel);
          position += maxCount;
          inChannel.position(position);
        }
        inChannel.close();
        outChannel.close();
        ToastUtils.R(backupTitle);
      } catch (Exception e) {
        l0_2.o(e.toString());
        new File(targetPath).delete();
      } finally {
        IoUtils.closeQuietly(fis);
        IoUtils.closeQuietly(fos);
      }
    }
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.apk_back) {
      finish();
    }
  }

  /**
   * Returns null if the package is not found, and that null becomes the item's APK path.
   */
  public final String getApkSourcePath(String packageName) {
    String sourceDir = null;
    try {
      sourceDir = getPackageManager().getApplicationInfo(packageName, 0).sourceDir;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return sourceDir;
  }

  public final void showApkDialog(String path, String name) {
    // The confirm callback installs the backup. The cancel callback shares it as name + ".apk", so
    // the share button is wired through cancel.
    loadingDialog =
            DialogHelper.getInstance().showCustomDialog(this, name, getString(R.string.apk_loading),
                    getString(R.string.apk_share), getString(R.string.apk_install),
                    new ConfirmCallback() {
                      @Override public void onConfirm() {
                        AppUtils.installApk(ApkExtractActivity.this, path);
                      }
                    }, new CancelCallback() {
                      @Override public void onCancel() {
                        AppUtils.shareFile(ApkExtractActivity.this, path, name + APK_EXTENSION);
                      }
                    }, R.layout.dialog_apk_use);
    loadingDialog.S();
  }

  public final void showWaitDialog() {
    waitDialog = DialogHelper.getInstance().showTextDialog(this, getString(R.string.apk_do));
    waitDialog.S();
  }

  public static void start(Context context) {
    Intent intent = new Intent(context, ApkExtractActivity.class);
    context.startActivity(intent);
  }

  public static String getRecycleDir() {
    return recycleDir;
  }

  public static String getBackupTitle() {
    return backupTitle;
  }
}
