/*
 * Holds thirteen int constants of the form 0x7f0b plus the four hex digits that end each name,
 * such as res009f = 0x7f0b009f.
 */
package app.base.resources.ids;

final public class ResIdsType0b {
    /**
     * Since these are compile-time constants, an edit here reaches callers only once they are
     * recompiled.
     */
    final static public int res0369 = 0x7f0b0369;
    final static public int res0360 = 0x7f0b0360;
    final static public int res00a7 = 0x7f0b00a7;
    final static public int res036e = 0x7f0b036e;
    final static public int res009f = 0x7f0b009f;
    final static public int res0368 = 0x7f0b0368;
    final static public int res0361 = 0x7f0b0361;
    final static public int res00a8 = 0x7f0b00a8;
    final static public int res0363 = 0x7f0b0363;
    final static public int res036d = 0x7f0b036d;
    final static public int res00a0 = 0x7f0b00a0;
    final static public int res0365 = 0x7f0b0365;
    final static public int res00a9 = 0x7f0b00a9;

}
