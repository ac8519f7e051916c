/*
 * Immutable pairing of a non-null name with a count; with no equals override, instances compare by
 * identity.
 */
package model;

import androidx.annotation.NonNull;

public final class NamedCount {
    public final String name;
    public final int count;

    public NamedCount(@NonNull String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() { return name; }
    public int getCount() { return count; }
}
