/*
 * Bit set held in a long, built by OR-ing int masks with add and tested with has; add changes this
 * instance and returns it for chaining.
 */
package app.http;

public class Flags {
    public static final Flags EMPTY = empty();
    public long bits;

    public Flags(long j) {
        this.bits = j;
    }

    public static Flags create() {
        return new Flags(0L);
    }

    public static Flags empty() {
        return create();
    }

    /**
     * The int is widened to long first, so a negative mask sign-extends and sets all of the upper
     * 32 bits.
     */
    public Flags add(int i) {
        this.bits = i | this.bits;
        return this;
    }

    /**
     * True only when every bit of the mask is set: with bits 6, has(2) is true and has(3) is
     * false; has(0) is always true.
     */
    public boolean has(int i) {
        long j = this.bits;
        long j2 = i;
        return (j & j2) == j2;
    }
}
