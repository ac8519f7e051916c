// Stand-in for androidx.fragment.app.Fragment (androidx.fragment, an Android archive): a framework Fragment, so
// the framework's fragment manager drives its lifecycle. registerForActivityResult may be called from a field
// initializer: the launcher starts the activity through the framework's startActivityForResult once the fragment
// is attached, and onActivityResult hands the result to the callback.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class Fragment extends android.app.Fragment {
    private final List<ResultHandler> resultHandlers = new ArrayList<>();

    @NonNull
    public final Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    @NonNull
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(
            @NonNull ActivityResultContract<I, O> contract, @NonNull ActivityResultCallback<O> callback) {
        // Request codes are the registration order, counted from 0, and go straight to the
        // framework's startActivityForResult; the library routes them through the activity's
        // ActivityResultRegistry.
        int requestCode = resultHandlers.size();
        resultHandlers.add((resultCode, data) -> callback.onActivityResult(contract.parseResult(resultCode, data)));
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                startActivityForResult(contract.createIntent(requireActivity(), input), requestCode);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode >= 0 && requestCode < resultHandlers.size()) {
            resultHandlers.get(requestCode).onResult(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private interface ResultHandler {
        void onResult(int resultCode, Intent data);
    }
}
