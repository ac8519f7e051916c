// Stand-in for androidx.activity.result.contract.ActivityResultContract (androidx.activity, an Android archive):
// how an input becomes the intent to start, and how the result code and data become the output.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityResultContract<I, O> {
    @NonNull
    public abstract Intent createIntent(@NonNull Context context, I input);

    public abstract O parseResult(int resultCode, @Nullable Intent intent);
}
