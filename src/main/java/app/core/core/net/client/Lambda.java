package app.core.core.net.client;

/**
 * Flags that {@link AttrIds#request} raises from the server's answers: {@link #priority} is set when the server
 * answers code 44007.
 */
public final class Lambda {
    public static final Flag priority = new Flag();

    public static final class Flag {
        private volatile Boolean value = Boolean.FALSE;

        public final void setValue(Boolean value) {
            this.value = value;
        }

        public final Boolean getValue() {
            return value;
        }
    }
}
