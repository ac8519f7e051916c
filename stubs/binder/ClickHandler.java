// Stand-in for ButterKnife's DebouncingOnClickListener under the name the AdsRec, Contact and
// Feedback _ViewBinding classes use, whose click method is handleClick.
package binder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class ClickHandler extends DebouncingOnClickListener {
    public abstract void handleClick(View v);

    @Override
    public final void doClick(View v) {
        handleClick(v);
    }
}
