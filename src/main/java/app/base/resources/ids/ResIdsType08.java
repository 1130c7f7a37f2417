/*
 * Holds twenty-nine int constants in the 0x7f08 range, each named after its last four hex digits,
 * as in res0090 = 0x7f080090. As static final fields set from literals, they are compile-time
 * constants that can also serve as switch case labels.
 */
package app.base.resources.ids;

/**
 * Being final, the class cannot be subclassed, but it still has the default public constructor;
 * its members are meant to be read statically.
 */
final public class ResIdsType08 {
    final static public int res01e2 = 0x7f0801e2;
    final static public int res01de = 0x7f0801de;
    final static public int res01d5 = 0x7f0801d5;
    final static public int res01db = 0x7f0801db;
    final static public int res01cf = 0x7f0801cf;
    final static public int res02c0 = 0x7f0802c0;
    final static public int res02be = 0x7f0802be;
    final static public int res01d8 = 0x7f0801d8;
    final static public int res027e = 0x7f08027e;
    final static public int res00e7 = 0x7f0800e7;
    final static public int res01e8 = 0x7f0801e8;
    final static public int res01d7 = 0x7f0801d7;
    final static public int res0090 = 0x7f080090;
    final static public int res0253 = 0x7f080253;
    final static public int res01d4 = 0x7f0801d4;
    final static public int res02bf = 0x7f0802bf;
    final static public int res01d0 = 0x7f0801d0;
    final static public int res00e8 = 0x7f0800e8;
    final static public int res01d1 = 0x7f0801d1;
    final static public int res01d6 = 0x7f0801d6;
    final static public int res02c2 = 0x7f0802c2;
    final static public int res02c3 = 0x7f0802c3;
    final static public int res00c9 = 0x7f0800c9;
    final static public int res02c1 = 0x7f0802c1;
    final static public int res01d2 = 0x7f0801d2;
    final static public int res027f = 0x7f08027f;
    final static public int res01dd = 0x7f0801dd;
    final static public int res01cd = 0x7f0801cd;
    final static public int res01e4 = 0x7f0801e4;

}
