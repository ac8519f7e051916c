// Stand-in for androidx.lifecycle.ViewModelProvider (lifecycle-viewmodel, an Android archive): get(Class) gives
// the owner's view model of that class, building it on first request, an AndroidViewModel through its
// (Application) constructor (the application of the owning Activity), any other through its no-argument one.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

public class ViewModelProvider {
    private static final String DEFAULT_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey";

    private final ViewModelStore store;
    private final Application application;

    public ViewModelProvider(@NonNull ViewModelStoreOwner owner) {
        store = owner.getViewModelStore();
        application = owner instanceof Activity ? ((Activity) owner).getApplication() : null;
    }

    @NonNull
    public <T extends ViewModel> T get(@NonNull Class<T> modelClass) {
        // A local or anonymous class has no canonical name, so its key ends in "null"; the library
        // throws IllegalArgumentException for such classes.
        String key = DEFAULT_KEY + ":" + modelClass.getCanonicalName();
        ViewModel viewModel = store.get(key);
        if (modelClass.isInstance(viewModel)) {
            return modelClass.cast(viewModel);
        }
        T created;
        try {
            if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
                created = modelClass.getConstructor(Application.class).newInstance(application);
            } else {
                created = modelClass.getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
        store.put(key, created);
        return created;
    }
}
