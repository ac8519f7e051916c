// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (constraintlayout, an Android archive): the
// framework RelativeLayout, for layouts; its children are placed with android:layout_* attributes of
// RelativeLayout (no app:layout_constraint* attributes).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
