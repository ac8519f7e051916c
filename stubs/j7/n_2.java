// Stand-in for XXPermissions' XXPermissions under its obfuscated name (m = permission, p = request,
// u = startPermissionActivity): asks the framework for what is not yet granted (the all-files
// settings page for MANAGE_EXTERNAL_STORAGE on SDK 30+, else the permission dialog) from a headless
// fragment, then answers the callback from what the system granted.
package j7;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class n_2 {
    private static final String MANAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    public n_2(Activity activity) {
        this.activity = activity;
    }

    public n_2 m(String permission) {
        // A permission added twice stays in the list twice here; XXPermissions skips one it
        // already holds.
        permissions.add(permission);
        return this;
    }

    public void p(f_2 callback) {
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= l_2.s(activity, permission);
        }
        if (allGranted) {
            callback.a(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss();
    }

    /** Opens the settings page where the user grants the permissions by hand. */
    public static void u(Activity activity, List<String> permissions) {
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        Intent intent = usesSettingsPage(permissions)
                ? new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("n_2", "No settings page for " + permissions, e);
        }
    }

    static boolean usesSettingsPage(List<String> permissions) {
        return permissions.contains(MANAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** Asks once for one request and removes itself after answering. */
    public static final class RequestFragment extends Fragment {
        static final String TAG = "j7.n_2.RequestFragment";
        private static final int REQUEST_CODE = 1025;

        List<String> permissions;
        f_2 callback;
        private final List<String> asked = new ArrayList<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated by the framework without the request it was made for.
                remove();
                return;
            }
            if (usesSettingsPage(permissions)) {
                Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri), REQUEST_CODE);
                return;
            }
            for (String permission : permissions) {
                if (MANAGE.equals(permission)) {
                    asked.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    asked.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    asked.add(permission);
                }
            }
            requestPermissions(asked.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_CODE) {
                answer();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == REQUEST_CODE) {
                answer();
            }
        }

        private void answer() {
            Activity activity = getActivity();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                (l_2.s(activity, permission) ? granted : denied).add(permission);
            }
            // Denied for good: the dialog would no longer be shown for a permission it asked.
            boolean never = false;
            for (String permission : asked) {
                never |= activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                        && !activity.shouldShowRequestPermissionRationale(permission);
            }
            remove();
            if (!granted.isEmpty()) {
                callback.a(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                callback.b(denied, never);
            }
        }

        private void remove() {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
