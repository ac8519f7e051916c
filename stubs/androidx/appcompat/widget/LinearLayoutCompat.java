// Stand-in for androidx.appcompat.widget.LinearLayoutCompat (appcompat, an Android archive): the framework
// LinearLayout, for layouts.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutCompat extends LinearLayout {
    public LinearLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
