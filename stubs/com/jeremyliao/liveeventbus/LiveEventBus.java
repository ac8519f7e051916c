// Stand-in for LiveEventBus: one channel per key for the whole app. post hands a value to the
// channel's observers on the main thread, through a LiveData, so an observer gets it while its
// owner is at least STARTED (the latest one when it becomes so) and is dropped when its owner is
// destroyed; an observer gets only values posted after it began to observe.
package com.jeremyliao.liveeventbus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public final class LiveEventBus {
    private static final Map<String, Observable<?>> CHANNELS = new HashMap<>();

    private LiveEventBus() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> Observable<T> get(@NonNull String key, @NonNull Class<T> type) {
        Observable<?> channel = CHANNELS.get(key);
        if (channel == null) {
            channel = new Observable<T>();
            CHANNELS.put(key, channel);
        }
        return (Observable<T>) channel;
    }

    public static Observable<Object> get(@NonNull String key) {
        return get(key, Object.class);
    }

    public static final class Observable<T> {
        private final MutableLiveData<Event<T>> events = new MutableLiveData<>();

        private Observable() {
        }

        public void post(T value) {
            // postValue keeps only the latest of several posts made before the main thread runs,
            // where the library delivers each one.
            events.postValue(new Event<>(value));
        }

        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
            Event<T> seen = events.getValue();
            events.observe(owner, event -> {
                if (event != seen) {
                    observer.onChanged(event.value);
                }
            });
        }
    }

    private static final class Event<T> {
        final T value;

        Event(T value) {
            this.value = value;
        }
    }
}
