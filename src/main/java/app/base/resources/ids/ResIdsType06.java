/*
 * Holds thirty-six public int constants. Each value is 0x7f06 followed by the four hex digits that
 * end the constant's name, as in res0086 = 0x7f060086. Because they are static final ints set from
 * literals, they are compile-time constants. The compiler copies their values into any class that
 * reads them, so editing one here means recompiling those classes too.
 */
package app.base.resources.ids;

final public class ResIdsType06 {
    /**
     * A new entry keeps the naming pattern only if its name repeats its own low four hex digits;
     * 0x7f0602ab, for example, would be res02ab. The fields are listed unsorted, and their order
     * has no effect.
     */
    final static public int res02a9 = 0x7f0602a9;
    final static public int res023c = 0x7f06023c;
    final static public int res023b = 0x7f06023b;
    final static public int res0217 = 0x7f060217;
    final static public int res021c = 0x7f06021c;
    final static public int res02a7 = 0x7f0602a7;
    final static public int res0086 = 0x7f060086;
    final static public int res0253 = 0x7f060253;
    final static public int res0251 = 0x7f060251;
    final static public int res021a = 0x7f06021a;
    final static public int res02a8 = 0x7f0602a8;
    final static public int res0244 = 0x7f060244;
    final static public int res0072 = 0x7f060072;
    final static public int res0242 = 0x7f060242;
    final static public int res0219 = 0x7f060219;
    final static public int res0060 = 0x7f060060;
    final static public int res0243 = 0x7f060243;
    final static public int res008d = 0x7f06008d;
    final static public int res0252 = 0x7f060252;
    final static public int res0087 = 0x7f060087;
    final static public int res02a1 = 0x7f0602a1;
    final static public int res02aa = 0x7f0602aa;
    final static public int res0073 = 0x7f060073;
    final static public int res008a = 0x7f06008a;
    final static public int res0218 = 0x7f060218;
    final static public int res026a = 0x7f06026a;
    final static public int res026b = 0x7f06026b;
    final static public int res006e = 0x7f06006e;
    final static public int res0295 = 0x7f060295;
    final static public int res0254 = 0x7f060254;
    final static public int res008c = 0x7f06008c;
    final static public int res026d = 0x7f06026d;
    final static public int res0250 = 0x7f060250;
    final static public int res021e = 0x7f06021e;
    final static public int res0078 = 0x7f060078;
    final static public int res023e = 0x7f06023e;

}
