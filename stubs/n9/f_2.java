// Stand-in for RxJava's DisposableSingleObserver under its obfuscated name: told the one value of a
// stream, or its error.
package n9;

public abstract class f_2<T> {
    public abstract void onSuccess(T value);

    public abstract void onError(Throwable e);
}
