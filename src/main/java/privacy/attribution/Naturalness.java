package privacy.attribution;

public enum Naturalness {

    /**
     * Represent an unnatural event.
     */
    UNNATURAL(0),

    /**
     * Represent a natural event.
     */
    NATURAL(1);

    /**
     * The value is explicit (UNNATURAL 0, NATURAL 1), so reordering the constants keeps it
     * unchanged.
     */
    public final int value;

    Naturalness(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
