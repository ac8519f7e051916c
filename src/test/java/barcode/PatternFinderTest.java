/*
 * Checks that PatternFinder.findBestPattern returns the index of the pattern whose proportions
 * match the counters, at any scale. It throws NotFoundException when no pattern fits.
 */
package barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.NotFoundException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatternFinderTest {

    @Test
    public void findsThePatternTheCountersMatch() throws Exception {
        int[][] patterns = {{1, 1, 1, 1}, {3, 8, 2, 1}};

        assertEquals(1, PatternFinder.findBestPattern(new int[]{6, 16, 4, 2}, patterns));
        // {6,16,4,2} is {3,8,2,1} doubled, and {13,32,8,3} is close to it times four, so a near
        // match still picks index 1.
        assertEquals(1, PatternFinder.findBestPattern(new int[]{13, 32, 8, 3}, patterns));
        assertThrows(NotFoundException.class,
                () -> PatternFinder.findBestPattern(new int[]{1, 1, 20, 20}, patterns));
    }
}
