/*
 * Robolectric test that TracingRegistrar.a keeps the name given to a c_2 built with one, runs that
 * component's factory inside a Trace section of that name, and hands back a c_2 built with a null
 * name as the same object.
 */
package tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

import java.util.Arrays;
import java.util.List;

import g4.c_2;
import g4.e_2;

@RunWith(RobolectricTestRunner.class)
public class TracingRegistrarTest {

    @Test
    public void namedComponentsGetATracedFactory() {
        c_2<String> named = new c_2<>("fire-store", container -> "store");
        c_2<String> unnamed = new c_2<>(null, container -> "other");

        List<c_2<?>> components = new TracingRegistrar().a(() -> Arrays.asList(named, unnamed));

        assertEquals("fire-store", components.get(0).a);
        // The lambda given at construction ignores its argument, so an empty anonymous e_2 is
        // enough here.
        assertEquals("store", components.get(0).f.a(new e_2() { }));
        assertTrue(ShadowTrace.getPreviousSections().contains("fire-store"));
        assertSame(unnamed, components.get(1));
    }
}
