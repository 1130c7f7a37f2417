/*
 * Four int constants; javac inlines them into callers, so changing one needs those callers
 * recompiled.
 */
package app.ui.screen.item;

public final class ApkUtils {

    public static final int RES_1 = 2131034332;

    public static final int RES_2 = 2131034301;

    public static final int RES_3 = 2131034318;

    public static final int RES_4 = 2131034364;

}
