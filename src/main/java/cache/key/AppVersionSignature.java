/*
 * Builds a digest key from the installed app's version code and caches it per package name, so
 * keys built under different version codes never match. getSignature checks the concurrent map
 * first. On a miss, createSignature reads PackageInfo, turns it into a version string and wraps
 * that in an ObjectKey. putIfAbsent settles races between threads so that one key wins. clearCache
 * empties the map, so the next call builds the key again.
 */
package cache.key;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import digest.DigestKey;

public final class AppVersionSignature {
    public static final String TAG = "AppVersionSignature";
    public static final ConcurrentMap<String, DigestKey> signatureCache = new ConcurrentHashMap<>();

    @Nullable
    public static PackageInfo getPackageInfo(@NonNull Context context) {
        try {
            // Flags 0 ask for no optional fields, because only versionCode is read from the
            // result.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // the package name is read but not reported
            context.getPackageName();
            return null;
        }
    }

    @NonNull
    public static String getVersionString(@Nullable PackageInfo info) {
        // Without package info, a random UUID is used instead, so the key matches none built
        // elsewhere. Because getSignature caches it, the key still stays fixed for the rest of the
        // process.
        return info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
    }

    @NonNull
    public static DigestKey getSignature(@NonNull Context context) {
        String packageName = context.getPackageName();
        DigestKey result = signatureCache.get(packageName);
        if (result == null) {
            result = createSignature(context);
            // If another thread stored a key after the get above, putIfAbsent returns that key and
            // this one is dropped, so every caller shares one instance.
            DigestKey preExisting = signatureCache.putIfAbsent(packageName, result);
            if (preExisting != null) {
                result = preExisting;
            }
        }

        return result;
    }

    @NonNull
    public static DigestKey createSignature(@NonNull Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        String versionCode = getVersionString(packageInfo);
        return new ObjectKey(versionCode);
    }

    @VisibleForTesting
    public static void clearCache() {
        signatureCache.clear();
    }
}
