package app.keys;

/**
 * The kinds of keys of this package (CompositeKey, TripleKey).
 */
public final class KeyTypes {
    private KeyTypes() {
    }

    public static final class Entries {
        private Entries() {
        }

        /**
         * A key ordered against keys of its own type. The id names the key; its subclasses leave it out of
         * equals, hashCode and compareTo.
         */
        public abstract static class AbstractKey<T extends AbstractKey<T>> implements Comparable<T> {
            public final int id;

            protected AbstractKey(int id) {
                this.id = id;
            }
        }
    }
}
