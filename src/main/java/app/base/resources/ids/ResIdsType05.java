/*
 * Holds int constants that the compiler inlines into callers, so callers must be recompiled after
 * an edit; for example, res0156 = 0x7f050156.
 */
package app.base.resources.ids;

final public class ResIdsType05 {
    final static public int res01b4 = 0x7f0501b4;
    final static public int res0156 = 0x7f050156;
    final static public int res01b5 = 0x7f0501b5;
    final static public int res01a2 = 0x7f0501a2;
    final static public int res01b8 = 0x7f0501b8;

}
