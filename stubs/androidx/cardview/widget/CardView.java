// Stand-in for androidx.cardview.widget.CardView (cardview, an Android archive): a FrameLayout, for layouts (the
// card's corners and shadow come from android:background / android:elevation).
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
