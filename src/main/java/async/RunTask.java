/*
 * Work run only for its effect; run declares no checked exceptions.
 */
package async;

/**
 * Background work with no result.
 */
public interface RunTask<T> {
    void run();
}
