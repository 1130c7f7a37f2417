/*
 * Holds eighteen int constants. Each value is 0x7f0e followed by the four hex digits ending its
 * name, as in res004e = 0x7f0e004e, and the compiler inlines them into classes that read them.
 */
package app.base.resources.ids;

final public class ResIdsType0e {
    final static public int res0394 = 0x7f0e0394;
    final static public int res038b = 0x7f0e038b;
    final static public int res036f = 0x7f0e036f;
    final static public int res0389 = 0x7f0e0389;
    final static public int res0210 = 0x7f0e0210;
    final static public int res0388 = 0x7f0e0388;
    final static public int res0050 = 0x7f0e0050;
    final static public int res037a = 0x7f0e037a;
    final static public int res004e = 0x7f0e004e;
    final static public int res036c = 0x7f0e036c;
    /**
     * The name res0369 also appears in ResIdsType0b, where it is 0x7f0b0369, so only the byte
     * after 0x7f tells the two apart.
     */
    final static public int res0369 = 0x7f0e0369;
    final static public int res0052 = 0x7f0e0052;
    final static public int res036a = 0x7f0e036a;
    final static public int res0375 = 0x7f0e0375;
    final static public int res004f = 0x7f0e004f;
    final static public int res036b = 0x7f0e036b;
    final static public int res038a = 0x7f0e038a;
    final static public int res020e = 0x7f0e020e;

}
