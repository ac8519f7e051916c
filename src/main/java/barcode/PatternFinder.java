/*
 * Adds static checks and reusable scratch arrays for OneDReader subclasses that judge bar-width
 * counters. findBestPattern matches counters against candidate patterns, and isValidRatio tests
 * the overall shape of four widths. incrementMaxIndex and decrementMinIndex nudge the counter with
 * the highest or lowest variance by one. The instance arrays are fixed-size buffers, and their
 * getters return the live arrays, so callers share and overwrite the same storage.
 */
package barcode;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.oned.OneDReader;

public abstract class PatternFinder extends OneDReader {

    /**
     * 0.2 is the ceiling on average variance and 0.45 the per-bar ceiling passed to
     * patternMatchVariance.
     */
    public static final float MAX_AVG_VARIANCE = 0.2f;
    public static final float MAX_INDIVIDUAL_VARIANCE = 0.45f;
    public static final float MIN_FINDER_PATTERN_RATIO = 0.7916667f;
    public static final float MAX_FINDER_PATTERN_RATIO = 0.89285713f;

    /**
     * Returns the index of the first pattern in {@code patterns} whose variance against
     * {@code counters} is below {@link #MAX_AVG_VARIANCE}.
     *
     * @param counters bar widths from previous pixel runs
     * @param patterns list of finder patterns to scan for
     * @return index of the matching pattern
     */
    public static int findBestPattern(int[] counters, int[][] patterns) throws NotFoundException {
        // Returns the first pattern under the limit, not the lowest-variance one, so pattern order
        // decides ties and near-matches.
        for (int i = 0; i < patterns.length; i++) {
            if (patternMatchVariance(counters, patterns[i], MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
                return i;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    @Deprecated
    public static int sumOf(int[]counters){
        return MathUtils.sum(counters);
    }

    public static boolean isValidRatio(int[] counters){
        // first is the first two widths and second is the sum of all four, so the test is on the
        // share of the first two. For {4,4,1,1} that is 8/10 = 0.8, which is in range. If all
        // widths are zero, 0/0 gives NaN, every comparison fails and the method returns false.
        int first = counters[0] + counters[1];
        int second = counters[2] + first + counters[3];
        float ratio = (float) first / second;
        if (ratio >= MIN_FINDER_PATTERN_RATIO && ratio <= MAX_FINDER_PATTERN_RATIO) {
            //ratio is correct, lets check for weird shape

            int min= Integer.MAX_VALUE;
            int max= Integer.MIN_VALUE;

            // Scans every entry, not just the four used in the ratio.
            for(int current : counters){
                if(current>max){
                    max = current;
                }
                if(current < min){
                    min = current;
                }
            }
            //if one component is much much bigger, the ratio is wrong
            if(max < 10 * min){
                return true;
            }
        }
        return false;
    }

    /**
     * Bumps the counter whose variance is largest. The strict > gives ties to the earliest index.
     * variances must be non-empty and at least as long as counters.
     */
    public static void incrementMaxIndex(int[]counters,float[] variances){

            int maxIndex = 0;
        float maxVal = variances[maxIndex];
            for (int i = 1; i < counters.length; i++) {
                if (variances[i] > maxVal) {
                    maxVal = variances[i];
                    maxIndex = i;
                }
            }

        counters[maxIndex]++;
    }

    /**
     * Lowers the counter whose variance is smallest, with ties going to the earliest index and the
     * same length rules as incrementMaxIndex.
     */
    public static void decrementMinIndex(int[]counters,float[] variances){
            int minIndex = 0;
        float minVal = variances[minIndex];
            for (int i = 1; i < counters.length; i++) {
                if (variances[i] < minVal) {
                    minVal = variances[i];
                    minIndex = i;
                }
            }

        counters[minIndex]--;
    }

    public final int[] counters = new int[4];

    public final int[] getCounters(){
        return counters;
    }
    public final int[] patternCounts = new int[8];
    public final float[] scores = new float[4];
    public final float[] variances = new float[4];

    public final int[] getPatternCounts(){
        return patternCounts;
    }
    /**
     * Each half is four long; these must stay declared after patternCounts, whose length they read
     * when they are initialized.
     */
    public final int[] leftCounters = new int[patternCounts.length / 2];
    public final int[] rightCounters = new int[patternCounts.length / 2];

    public final float[] getScores(){
        return scores;
    }
    public final float[] getVariances(){
        return variances;
    }
    public final int[] getRightCounters(){
        return rightCounters;

    }
    public final int[] getLeftCounters(){
        return leftCounters;
    }

}
