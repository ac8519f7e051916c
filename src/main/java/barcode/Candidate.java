/*
 * Holds an index, an index array stored by reference, and two result points on one row. Equality
 * and hashing depend on index alone.
 */
package barcode;

import com.google.zxing.ResultPoint;

public final class Candidate {
    public final int index;
    public final int[] indices;
    public final ResultPoint[] points;

    public Candidate(int index, int[] indices, int squareX, int squareWidth, int squareY) {
        this.index = index;
        this.indices = indices;
        // Both points sit at y = squareY, with x taken from squareX and squareWidth, e.g. (3,12)
        // and (50,12) for 3, 50, 12.
        this.points = new ResultPoint[]{
                new ResultPoint(squareX, (float) squareY),
                new ResultPoint(squareWidth, (float) squareY)
        };
    }

    public ResultPoint[] getPoints() {
        return points;
    }

    public int[] getIndices() {
        return this.indices;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public boolean equals(Object o) {
        // Only index is compared, so candidates that differ in points or indices are still equal
        // and share a hash.
        if (!(o instanceof Candidate)) {
            return false;
        } else {
            Candidate c = (Candidate)o;
            return index == c.index;
        }
    }

    @Override
    public int hashCode() {
        return index;
    }
}
