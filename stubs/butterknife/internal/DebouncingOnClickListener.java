// Stand-in for ButterKnife's DebouncingOnClickListener: runs doClick for a click, and drops every
// further click (on any such listener) until the main looper has run once more.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            MAIN.post(() -> enabled = true);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
