// Not a library class: the small lifecycle registry that the lifecycle stand-ins share, in place of the
// registry of lifecycle-runtime (an Android archive). Its owner moves it with handleLifecycleEvent; each
// observer is brought to the current state when it is added and then gets every event in order, through
// lifecycle-common's own adapter (Lifecycling), so LifecycleEventObserver, DefaultLifecycleObserver and
// @OnLifecycleEvent observers all work.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class HostLifecycle extends Lifecycle {
    /**
     * Held strongly, unlike the library's LifecycleRegistry, which keeps only a weak reference to
     * its owner.
     */
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, Entry> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public HostLifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        Entry entry = new Entry(observer, state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        observers.put(observer, entry);
        entry.moveTo(state);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        state = event.getTargetState();
        for (Entry entry : new ArrayList<>(observers.values())) {
            if (observers.get(entry.key) == entry) {
                entry.moveTo(state);
            }
        }
    }

    private final class Entry {
        final LifecycleObserver key;
        final LifecycleEventObserver observer;
        State state;

        Entry(LifecycleObserver key, State state) {
            this.key = key;
            this.observer = Lifecycling.lifecycleEventObserver(key);
            this.state = state;
        }

        void moveTo(State target) {
            while (state != target) {
                Event event = state.compareTo(target) < 0 ? Event.upFrom(state) : Event.downFrom(state);
                if (event == null) {
                    state = target;
                    return;
                }
                state = event.getTargetState();
                observer.onStateChanged(owner, event);
            }
        }
    }
}
