/*
 * Wraps components from a Firebase ComponentRegistrar so that each entry with a non-null field a
 * runs rec.f.a(container) inside an Android trace section named by that field. Entries keep their
 * order, and entries without a name pass through unchanged.
 */
package tracing;

import android.os.Trace;

import com.google.firebase.components.ComponentRegistrar;

import g4.e_2;
import g4.j_2;

import java.util.ArrayList;
import java.util.List;

public class TracingRegistrar implements j_2 {

    public static Object traceWrap(String name, g4.c_2<?> rec, e_2 container) {
        return traceSection(name, rec, container);
    }
    /**
     * endSection sits in finally, so the section closes even when rec.f.a throws; begin and end
     * run on the same thread.
     */
    public static Object traceSection(String name, g4.c_2<?> rec, e_2 container) {
        try {
            Trace.beginSection(name);
            return rec.f.a(container);
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public List<g4.c_2<?>> a(ComponentRegistrar componentRegistrar) {
        List<g4.c_2<?>> instrumentedComponents = new ArrayList<>();
        for (g4.c_2<?> component : componentRegistrar.getComponents()) {
            final g4.c_2<?> finalComponent;
            if (component.a != null) {
                // Copied into effectively final locals so the lambda can capture this entry's name
                // and record.
                final String tracingName = component.a;
                final g4.c_2<?> rec = component;
                finalComponent = component.E(c -> traceSection(tracingName, rec, c));
            } else {
                finalComponent = component;
            }
            instrumentedComponents.add(finalComponent);
        }
        return instrumentedComponents;
    }
}
