// Stand-in for androidx.lifecycle.AndroidViewModel (lifecycle-viewmodel, an Android archive): a view model that
// ViewModelProvider builds through its (Application) constructor.
package androidx.lifecycle;

import android.app.Application;

import androidx.annotation.NonNull;

public class AndroidViewModel extends ViewModel {
    /**
     * The application is dropped, and this stub has no getApplication().
     */
    public AndroidViewModel(@NonNull Application application) {
    }
}
