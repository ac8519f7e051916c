// Stand-in for androidx.lifecycle.Observer (lifecycle-livedata-core, an Android archive).
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
