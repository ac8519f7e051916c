/*
 * Receives the Throwable, typed as E, that a failed task ends with.
 */
package async;

public interface ErrorCallback<E extends Throwable> {
    void onFailure(E e);
}
