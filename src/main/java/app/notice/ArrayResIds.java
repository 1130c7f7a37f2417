/*
 * Holds two fixed constants, an int and a one-element int array.
 */
package app.notice;

public final class ArrayResIds {
    public static final int arrayRes01 = 0;
    public static final int[] arrayRes02 = { 2130903256 };
}
