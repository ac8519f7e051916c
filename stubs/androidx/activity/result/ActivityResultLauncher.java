// Stand-in for androidx.activity.result.ActivityResultLauncher (androidx.activity, an Android archive): launch
// starts the activity that registerForActivityResult set it up for.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
