/*
 * Builds a key from four arrays of integer tuples and derives its equality, hash and ordering from
 * their contents. compareTo checks pairsA, then pairsB, then triplesA, then triplesB, and stops at
 * the first array that differs. equals reuses that ordering, and hashCode hashes the same four
 * arrays, so keys that compare equal also hash equal.
 */
package app.keys;

import app.keys.KeyTypes.Entries.AbstractKey;
import java.util.Arrays;
import java.util.Objects;

public final class CompositeKey extends AbstractKey<CompositeKey> {

    public IntPair[] pairsA;
    public IntPair[] pairsB;
    public IntTriple[] triplesA;
    public IntTriple[] triplesB;

    public CompositeKey(int id,
                        IntPair[] pairsA, IntPair[] pairsB,
                        IntTriple[] triplesA, IntTriple[] triplesB) {
        super(id);
        this.pairsA = pairsA;
        this.pairsB = pairsB;
        this.triplesA = triplesA;
        this.triplesB = triplesB;
    }

    @Override
    public boolean equals(Object o) {
        // Equality means compareTo returns zero, so the id passed to the superclass plays no part.
        return !(o instanceof CompositeKey) ? false : compareTo((CompositeKey) o) == 0;
    }

    @Override
    public int hashCode() {
        // deepHashCode hashes each array through its elements' hashCode, which agrees with the
        // element-wise comparison, and it hashes a null array as zero.
        return Arrays.deepHashCode(new Object[]{pairsA, pairsB, triplesA, triplesB});
    }

    @Override
    public int compareTo(CompositeKey other) {
        int c;
        // Arrays.compare works element by element; when one array is a prefix of the other, the
        // shorter sorts first, and a null array sorts before a non-null one.
        if ((c = Arrays.compare(pairsA, other.pairsA)) != 0)
            return c;
        if ((c = Arrays.compare(pairsB, other.pairsB)) != 0)
            return c;
        if ((c = Arrays.compare(triplesA, other.triplesA)) != 0)
            return c;
        return Arrays.compare(triplesB, other.triplesB);
    }

    public static class IntPair implements Comparable<IntPair> {

        public int first;
        public int second;

        public IntPair(int first, int second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public boolean equals(Object o) {
            return !(o instanceof IntPair) ? false : compareTo((IntPair) o) == 0;
        }

        @Override
        public int hashCode() {
            return Objects.hash(first, second);
        }

        @Override
        public int compareTo(IntPair other) {
            int c;
            // For example, (1, 9) sorts before (2, 0) because first decides, and second is checked
            // only when first ties.
            if ((c = Integer.compare(first, other.first)) != 0)
                return c;
            return Integer.compare(second, other.second);
        }
    };

    public static class IntTriple implements Comparable<IntTriple> {

        public int first;
        public int second;
        public int third;

        public IntTriple(int first, int second, int third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }

        @Override
        public boolean equals(Object o) {
            return !(o instanceof IntTriple) ? false : compareTo((IntTriple) o) == 0;
        }

        @Override
        public int hashCode() {
            return Objects.hash(first, second, third);
        }

        @Override
        public int compareTo(IntTriple other) {
            int c;
            if ((c = Integer.compare(first, other.first)) != 0)
                return c;
            if ((c = Integer.compare(second, other.second)) != 0)
                return c;
            return Integer.compare(third, other.third);
        }
    }
}
