/*
 * Holds five dialog resource identifiers. They are assigned in a static initializer rather than at
 * declaration, so they are not compile-time constants and other classes read them at run time.
 */
package app.init;

public final class ResourceIds {

    public static final int dialogTitleId;
    public static final int dialogButtonId;
    public static final int dialogMessageId;
    public static final int dialogIconId;
    public static final int dialogThemeId;

    static {
        // Initialize resource IDs
        dialogTitleId = 2131231539;
        dialogButtonId = 2131231480;
        dialogMessageId = 2131231572;
        dialogIconId = 2131231501;
        dialogThemeId = 2131231581;
    }
}
