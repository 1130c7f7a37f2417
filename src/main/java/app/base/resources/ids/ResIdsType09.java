/*
 * Holds two compile-time int constants in the 0x7f09 range, each named by its low digits.
 */
package app.base.resources.ids;

final public class ResIdsType09 {
    final static public int res0003 = 0x7f090003;
    final static public int res0016 = 0x7f090016;

}
