/*
 * Defines a key of three integers whose equality, hash and ordering use only those integers and
 * ignore the id given to the superclass.
 */
package app.keys;

import app.keys.KeyTypes.Entries.AbstractKey;
import java.util.Arrays;
import java.util.Objects;

public final class TripleKey extends AbstractKey<TripleKey> {

    public int first;
    public int second;
    public int third;

    public TripleKey(int id, int first, int second, int third) {
        super(id);
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        return !(o instanceof TripleKey) ? false : compareTo((TripleKey) o) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }

    @Override
    public int compareTo(TripleKey other) {
        int c;
        // Fields are compared first, then second, then third; for example, (3, 1, 9) sorts before
        // (3, 2, 0) because second decides once first ties.
        if ((c = Integer.compare(first, other.first)) != 0)
            return c;
        if ((c = Integer.compare(second, other.second)) != 0)
            return c;
        return Integer.compare(third, other.third);
    }
}
