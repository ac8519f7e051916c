/*
 * A null check that returns its argument, so it can wrap an expression inline, as in field =
 * checkNotNull(value).
 */
package util;

public class Checks {

    /**
     * The argument itself; a null argument throws NullPointerException.
     */
    public static <T> T checkNotNull(T arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }
}
