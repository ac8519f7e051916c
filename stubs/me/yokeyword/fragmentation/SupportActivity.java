// Stand-in for Fragmentation's SupportActivity (showFragment = loadRootFragment, handleBack =
// onBackPressedSupport): an AppCompatActivity that puts a root fragment into a container through the
// framework's fragment manager, and on back calls handleBack, which by default finishes.
package me.yokeyword.fragmentation;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {
    public void showFragment(@IdRes int containerId, SupportFragment fragment) {
        getFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    public void handleBack() {
        // Always finishes here; Fragmentation first pops a fragment stack holding several.
        finish();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }
}
