// Stand-in for androidx.fragment.app.DialogFragment (androidx.fragment, an Android archive): the framework's
// DialogFragment, shown with the framework's fragment manager (getSupportFragmentManager()).
package androidx.fragment.app;

public class DialogFragment extends android.app.DialogFragment {
}
