package app.init;

/**
 * Holds drawable resource references.
 */
public final class DrawableIds {

    /**
     * Drawable resource identifier.
     */
    public static final int iconId = 2131165612;
}
