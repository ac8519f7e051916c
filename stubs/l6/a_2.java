// Stand-in for ZXing's MathUtils under its obfuscated name: d = sum, handed on to the real ZXing.
package l6;

import com.google.zxing.common.detector.MathUtils;

public final class a_2 {
    public static int d(int[] array) {
        return MathUtils.sum(array);
    }
}
