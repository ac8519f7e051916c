// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime): the component type
// the binding classes take; this app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
