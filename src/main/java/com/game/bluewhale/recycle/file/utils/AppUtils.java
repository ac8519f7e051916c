/*
 * Gathers app-wide helpers: a shared TaskRunner and a main-looper Handler that other classes post
 * work to, a digit check, and a query-string lookup. It also builds intents that install or share
 * a local file, and checks the device's country against the blocked-country list held by
 * VipManager. That list is the one RemoteConfig.fetchBlockCountries stores.
 */
package com.game.bluewhale.recycle.file.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.game.bluewhale.recycle.file.model.BlockCountryBean;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import runner.TaskRunner;

public class AppUtils {

    /**
     * One TaskRunner for the whole process; FileScanner queues its scans and restores on it
     * through getExecutor.
     */
    public static final TaskRunner executor = new TaskRunner();
    /**
     * Bound to the main looper, so runnables given to postDelayed run on the UI thread whichever
     * thread posts them.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static TaskRunner getExecutor() {
        return executor;
    }

    /**
     * 判断是否为数字
     */
    public static boolean isNumeric(String str) {
        // The whole string must match, so "123" passes and "12a" or "-1" fail; the * quantifier
        // also lets a string with no characters pass.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Returns the value of the first pair whose key equals paramName exactly (case-sensitive, no
     * percent-decoding). It returns an empty string when that key has no '=' or no value, and null
     * when the key is absent or either argument is empty.
     */
    @Nullable
    public static String getQueryParam(String queryParams, String paramName) {
        if (TextUtils.isEmpty(queryParams) || TextUtils.isEmpty(paramName)) {
            return null;
        }
        final int count = queryParams.length();
        int pos = 0;
        for (; ; ) {
            int start;
            int nextAmp = queryParams.indexOf('&', pos);
            // end marks where the current pair stops: the next '&', or the end of the string for
            // the last pair.
            int end = nextAmp != -1 ? nextAmp : count;
            int separator = queryParams.indexOf('=', pos);
            // An '=' past this pair's end belongs to a later pair, so the key runs to end; in
            // "a&b=2" the first pair has key "a" and no value.
            if (separator > end || separator == -1) {
                separator = end;
            }
            // Key length must equal the name length before comparing, so name "a" does not match
            // key "ab". Trace "a=1&b=2" with "b": the first pair has separator 1 and key "a", no
            // match; pos becomes 4, separator 5, key "b" matches, and the result is substring(6,7)
            // = "2".
            if ((separator - pos) == paramName.length() && queryParams.regionMatches(pos, paramName, 0, paramName.length())) {
                if (separator == end) {
                    return "";
                }
                start = separator + 1;
                return queryParams.substring(start, end);
            }
            // No further '&' means the last pair was just checked, so the key is absent.
            if (nextAmp == -1) {
                return null;
            }
            pos = nextAmp + 1;
        }
    }

    /**
     * Opens the platform installer for the APK at apkPath; a missing or unreadable file stops
     * early after passing a message to ToastUtils.R.
     */
    public static void installApk(Context context, String apkPath) {
        Uri uri;
        final File file = new File(apkPath);

        if (!file.exists() || !file.canRead()) {
            ToastUtils.R("文件路径不存在");
            return;
        }

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets this start from a non-Activity context, where startActivity otherwise
        // throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = "com.game.bluewhale.recycle.file.fileProvider";
            uri = FileProvider.getUriForFile(context, authority, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }

        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Sends the file at filePath through the system chooser titled with text; a missing file goes
     * to ToastUtils.R with a message instead.
     */
    public static void shareFile(final Context context, final String filePath, final String text) {
        File file = new File(filePath);
        if (!file.exists()) {
            ToastUtils.R("文件路径不存在");
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(context, "com.game.bluewhale.recycle.file.fileProvider", file);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                Uri uri = Uri.fromFile(file);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            }
            intent.setType("application/octet-stream");

            // setFlags replaces every flag, clearing the read grant added in the Android 7.0
            // branch, which is why the grant is added again on the next line.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(intent, text));
        }
    }

    /**
     * True if any entry's no-subscription text contains "ALL" in any case, or contains the
     * locale's country code; a null or empty list gives false. Entry "us,gb" with country "GB"
     * matches because the text is upper-cased before the substring test.
     */
    public static boolean isNoSubCountry() {
        String country = Locale.getDefault().getCountry();
        List<BlockCountryBean.Data> list = VipManager.getInstance().getBlockCountries();

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String noSubCountry = list.get(i).getNoSubCountry();
                if (noSubCountry != null && noSubCountry.toUpperCase().contains("ALL")) {
                    return true;
                }
                if (noSubCountry != null && noSubCountry.toUpperCase().contains(country)) {
                    return true;
                }
            }
        }
        return false;
    }

    //去广告屏蔽国家
    public static boolean isNoAdsCountry() {
        // Same substring test as isNoSubCountry but on each entry's no-ads text, with no "ALL"
        // wildcard, so only an entry naming the country gives true.
        String country = Locale.getDefault().getCountry();
        List<BlockCountryBean.Data> list = VipManager.getInstance().getBlockCountries();

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String noAdsCountry = list.get(i).getNoAdsCountry();
                if (noAdsCountry != null && noAdsCountry.toUpperCase().contains(country)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * No token is kept, so the post can only be removed by passing the same Runnable to
     * mainHandler.removeCallbacks.
     */
    public static void postDelayed(long millis, Runnable action) {
        mainHandler.postDelayed(action, millis);
    }
}
