// Stand-in for ZXing's OneDReader under its obfuscated name: e = patternMatchVariance, handed on to the
// real ZXing reader.
package w6;

import com.google.zxing.oned.OneDReader;

public abstract class r_2 extends OneDReader {
    public static float e(int[] counters, int[] pattern, float maxIndividualVariance) {
        return patternMatchVariance(counters, pattern, maxIndividualVariance);
    }
}
