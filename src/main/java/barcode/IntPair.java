/*
 * Immutable pair of ints with value equality; toString prints first, then second in parentheses,
 * e.g. 4(9).
 */
package barcode;

public class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    /**
     * @return The second argument of this pair
     */
    public final int getSecond() {
        return second;
    }

    /**
     * @return The first argument of this pair
     */
    public final int getFirst() {
        return first;
    }

    @Override
    public final boolean equals(Object o) {
        // Because of instanceof, a subclass instance equals a base pair with the same values, and
        // the final methods stop subclasses from changing this.
        if (!(o instanceof IntPair)) {
            return false;
        } else {
            IntPair p = (IntPair) o;
            return this.first == p.first && this.second == p.second;
        }
    }

    @Override
    public final int hashCode() {
        // XOR gives (3,7) and (7,3) the same hash, 4, and any pair of equal values hashes to 0;
        // equals still tells them apart.
        return this.first ^ this.second;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        result.append(this.first);
        result.append('(');
        result.append(this.second);
        result.append(')');
        return result.toString();
    }
}
