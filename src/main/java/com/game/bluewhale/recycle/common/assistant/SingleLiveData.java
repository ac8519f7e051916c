/*
 * Wraps each observer so that one shared flag decides delivery: setValue raises the flag, and the
 * first wrapped observer to run lowers it.
 */
package com.game.bluewhale.recycle.common.assistant;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A MutableLiveData whose every value is handed on once only: to the first observer that gets
 * it, and not again when an observer starts later.
 */
public class SingleLiveData<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, value -> {
            // compareAndSet lets exactly one observer claim a value. With two observers on one
            // value, the second sees false and is skipped.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }
}
