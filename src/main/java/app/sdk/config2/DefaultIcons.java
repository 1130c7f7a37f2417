/*
 * Holds the literal icon id that Options assigns to iconResId by default.
 */
package app.sdk.config2;

public final class DefaultIcons
{
    public static final int DEFAULT_ICON = 2131166168;
}
