// Stand-in for XXPermissions' PermissionUtils under its obfuscated name (s = isGranted): answers
// from what the system granted. MANAGE_EXTERNAL_STORAGE is Environment.isExternalStorageManager()
// on SDK 30+, and read plus write external storage before.
package j7;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

public final class l_2 {
    private l_2() {
    }

    public static boolean s(Context context, String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager();
            }
            return s(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && s(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Special permissions like SYSTEM_ALERT_WINDOW land here; XXPermissions checks them
        // through their own system APIs.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
