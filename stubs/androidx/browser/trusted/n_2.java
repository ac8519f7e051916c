// Stand-in for n_2 of androidx.browser.trusted (androidx.browser, an Android archive), the shrinker's outlined
// string concatenation: a(x, y) is x + y.
package androidx.browser.trusted;

public final class n_2 {
    private n_2() {
    }

    public static String a(String first, String second) {
        return first + second;
    }
}
