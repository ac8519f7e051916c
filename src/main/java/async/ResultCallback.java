/*
 * Receives a produced value of type T through onResult.
 */
package async;

public interface ResultCallback<T> {
    void onResult(T t);
}
