/*
 * Holds seven int constants as compile-time values, each named after the last three digits of its
 * number.
 */
package app.consent.startup;

/** Resource IDs. */
public final class DimenIds {

    /**
     * The seven values run consecutively from 2131165770 to 2131165776, though they are declared
     * out of order.
     */
    public static final int dimenId775 = 2131165775;

    public static final int dimenId772 = 2131165772;

    public static final int dimenId770 = 2131165770;

    public static final int dimenId776 = 2131165776;

    public static final int dimenId773 = 2131165773;

    public static final int dimenId771 = 2131165771;

    public static final int dimenId774 = 2131165774;
}
