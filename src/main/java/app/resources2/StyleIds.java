/*
 * Declares twelve distinct int constants, all between 2131623937 and 2131623957; being
 * compile-time constants they are inlined into callers, so changing one means recompiling the code
 * that reads it.
 */
package app.resources2;

public final class StyleIds {
    public static final int styleRes01 = 2131623953;
    public static final int styleRes02 = 2131623948;
    public static final int styleRes03 = 2131623945;
    public static final int styleRes04 = 2131623937;
    public static final int styleRes05 = 2131623952;
    public static final int styleRes06 = 2131623949;
    public static final int level3 = 2131623946;
    public static final int styleRes07 = 2131623950;
    public static final int level11 = 2131623957;
    public static final int styleRes08 = 2131623944;
    public static final int level8 = 2131623951;
    public static final int level4 = 2131623947;
}
