package reactive;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * One value computed when subscribed: the work runs on the runOn executor (else on the
 * subscribing thread) and the value or the error reaches the observer on the deliverOn executor
 * (else on the working thread).
 */
public class AsyncStream<T> {
    public final Callable<T> source;
    public final Executor workExecutor;
    public final Executor deliveryExecutor;

    public AsyncStream(Callable<T> source, Executor workExecutor, Executor deliveryExecutor) {
        this.source = source;
        this.workExecutor = workExecutor;
        this.deliveryExecutor = deliveryExecutor;
    }

    public static <T> AsyncStream<T> fromCallable(Callable<T> source) {
        return new AsyncStream<>(source, null, null);
    }

    public AsyncStream<T> runOn(Executor executor) {
        return new AsyncStream<>(source, executor, deliveryExecutor);
    }

    public AsyncStream<T> deliverOn(Executor executor) {
        return new AsyncStream<>(source, workExecutor, executor);
    }

    /**
     * Subscribes the observer and returns it.
     */
    public <O extends n9.f_2<T>> O O1(O observer) {
        Runnable work = () -> {
            Runnable delivery;
            try {
                T value = source.call();
                delivery = () -> observer.onSuccess(value);
            } catch (Throwable t) {
                delivery = () -> observer.onError(t);
            }
            if (deliveryExecutor == null) {
                delivery.run();
            } else {
                deliveryExecutor.execute(delivery);
            }
        };
        if (workExecutor == null) {
            work.run();
        } else {
            workExecutor.execute(work);
        }
        return observer;
    }
}
