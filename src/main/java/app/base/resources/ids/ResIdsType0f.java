/*
 * Holds sixteen int constants. Each value is 0x7f0f followed by the four hex digits that end its
 * name, such as res018a = 0x7f0f018a.
 */
package app.base.resources.ids;

final public class ResIdsType0f {
    final static public int res02db = 0x7f0f02db;
    final static public int res02e4 = 0x7f0f02e4;
    final static public int res02b2 = 0x7f0f02b2;
    final static public int res02dd = 0x7f0f02dd;
    final static public int res01cb = 0x7f0f01cb;
    final static public int res02dc = 0x7f0f02dc;
    final static public int res018a = 0x7f0f018a;
    final static public int res02c9 = 0x7f0f02c9;
    final static public int res02b3 = 0x7f0f02b3;
    final static public int res0269 = 0x7f0f0269;
    final static public int res02b4 = 0x7f0f02b4;
    final static public int res02d7 = 0x7f0f02d7;
    final static public int res01ca = 0x7f0f01ca;
    /**
     * ResIdsType08 has a res02c0 as well, valued 0x7f0802c0, so qualify the name by class when
     * both classes are in use.
     */
    final static public int res02c0 = 0x7f0f02c0;
    final static public int res0310 = 0x7f0f0310;
    final static public int res02ac = 0x7f0f02ac;

}
