/*
 * Work that produces a value of type R and may throw.
 */
package async;

/**
 * Background work that returns a result.
 */
public interface CallTask<R, P> {
    R call() throws Exception;
}
