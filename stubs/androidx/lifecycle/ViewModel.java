// Stand-in for androidx.lifecycle.ViewModel (lifecycle-viewmodel, an Android archive). When its store clears it,
// the coroutine scope of viewModelScope (ViewModelScope.kt) is closed, which cancels its jobs, and onCleared runs.
package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;

public abstract class ViewModel {
    /** Set by the viewModelScope extension (ViewModelScope.kt) on first use. */
    Closeable scope;

    protected void onCleared() {
    }

    final void clear() {
        synchronized (this) {
            if (scope != null) {
                try {
                    scope.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        onCleared();
    }
}
