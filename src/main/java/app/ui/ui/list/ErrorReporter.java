/*
 * Holds integer resource identifiers as compile-time constants for the list screens to reference
 * instead of literal values.
 */
package app.ui.ui.list;

public final class ErrorReporter {
    public static final int res_7f0700cf = 2131165391;
    public static final int res_7f0700ce = 2131165390;
    public static final int res_7f0700bf = 2131165375;
    public static final int res_7f0700cc = 2131165388;
    public static final int res_7f0700b7 = 2131165367;
    public static final int res_7f0700c8 = 2131165384;
    public static final int res_7f0700b3 = 2131165363;
    public static final int res_7f0700c4 = 2131165380;
    /**
     * RemovableIconAdapter passes this identifier to Glide as both the placeholder image and the
     * error image when it loads an app icon.
     */
    public static final int iconPlaceholder = 2131165358;
    public static final int res_7f0700bb = 2131165371;
    public static final int res_7f0700b8 = 2131165368;
    public static final int res_7f0700b5 = 2131165365;
    public static final int res_7f0700b9 = 2131165369;
    public static final int res_7f0700c2 = 2131165378;
    public static final int res_7f0700af = 2131165359;
    public static final int res_7f0700ba = 2131165370;
    public static final int res_7f0700cd = 2131165389;
    public static final int res_7f0700b6 = 2131165366;
}
