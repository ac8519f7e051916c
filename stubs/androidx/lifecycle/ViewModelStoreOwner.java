// Stand-in for androidx.lifecycle.ViewModelStoreOwner (lifecycle-viewmodel, an Android archive): an owner of
// the view models that ViewModelProvider hands out.
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
