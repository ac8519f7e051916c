// Stand-in for androidx.databinding.DataBinderMapper (data-binding runtime): maps a layout id and its
// inflated root to the binding class generated for that layout. The app supplies the implementation
// as androidx.databinding.DataBinderMapperImpl.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
