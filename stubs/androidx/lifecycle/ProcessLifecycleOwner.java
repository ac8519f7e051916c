// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (lifecycle-process, an Android archive): the lifecycle of
// the whole process, CREATED from the first get(), then STARTED / RESUMED while any activity is, as the
// application's activity callbacks report.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static ProcessLifecycleOwner instance;

    private final HostLifecycle lifecycle = new HostLifecycle(this);
    private int started;
    private int resumed;

    @NonNull
    public static synchronized ProcessLifecycleOwner get() {
        if (instance == null) {
            instance = new ProcessLifecycleOwner();
            // Counting starts at the first get(), whereas the library attaches when the process
            // starts.
            instance.attach(ActivityThread.currentApplication());
        }
        return instance;
    }

    private void attach(Application application) {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                if (++started == 1) {
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                if (++resumed == 1) {
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                // ON_PAUSE and ON_STOP go out as soon as a count reaches zero; the library waits a
                // short delay first, so an activity recreated for a configuration change sends
                // neither.
                if (--resumed == 0) {
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                if (--started == 0) {
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                }
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
