// Stand-in for androidx.viewbinding.ViewBinding (viewbinding library): the type every generated view
// binding implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
