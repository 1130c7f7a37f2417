/*
 * Six distinct int constants inlined at compile time. RES_1 lies far above the other five, which
 * fall between 2131427403 and 2131427452.
 */
package app.ui.screen.item;

public final class CacheStore {

    public static final int RES_1 = 2131428263;

    public static final int RES_2 = 2131427430;

    public static final int RES_3 = 2131427403;

    public static final int RES_4 = 2131427404;

    public static final int RES_5 = 2131427436;

    public static final int RES_6 = 2131427452;

}
