/*
 * A mutable holder with no logic: each getter returns what its setter last stored, and the fields
 * stay null, or false for backup, until set.
 */
package com.game.bluewhale.recycle.file.model;

import android.graphics.drawable.Drawable;

/**
 * An installed app or a backed-up APK: its label, icon, source APK path, and whether a backup of
 * it exists.
 */
public class ApkInfoBean {
    public String apkName;
    public Drawable apkIcon;
    public String apkPath;
    public boolean backup;

    public String getApkName() { return apkName; }
    public void setApkName(String apkName) { this.apkName = apkName; }
    public Drawable getApkIcon() { return apkIcon; }
    public void setApkIcon(Drawable apkIcon) { this.apkIcon = apkIcon; }
    public String getApkPath() { return apkPath; }
    public void setApkPath(String apkPath) { this.apkPath = apkPath; }
    public boolean isBackup() { return backup; }
    public void setBackup(boolean backup) { this.backup = backup; }
}
