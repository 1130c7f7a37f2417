/*
 * Holds int constants, each named after its own last four hex digits, as in res0013 = 0x7f020013.
 */
package app.base.resources.ids;

final public class ResIdsType02 {
    final static public int res0013 = 0x7f020013;
    final static public int res0001 = 0x7f020001;
    final static public int res0014 = 0x7f020014;
    final static public int res0002 = 0x7f020002;

}
