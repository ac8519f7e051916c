/*
 * Robolectric test that CrashReporter ignores reports until enable() is called, then tracks the
 * crashed object and logs the exception under the CrashLogger tag, and that clear() makes the
 * object untracked again.
 */
package crash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {

    @Test
    public void reportsTracksAndClearsOnceEnabled() {
        Object crashed = new Object();
        RuntimeException crash = new RuntimeException("boom");

        CrashReporter.report(crash, crashed);
        assertFalse(CrashReporter.isTracked(crashed));

        CrashReporter.enable();
        CrashReporter.report(crash, crashed);
        assertTrue(CrashReporter.isTracked(crashed));
        // Compared by identity, so the logged throwable must be this exception object itself.
        assertTrue(ShadowLog.getLogsForTag("CrashLogger").stream().anyMatch(log -> log.throwable == crash));

        CrashReporter.clear();
        assertFalse(CrashReporter.isTracked(crashed));
    }
}
