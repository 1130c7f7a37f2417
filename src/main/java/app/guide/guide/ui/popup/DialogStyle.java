package app.guide.guide.ui.popup;

/**
 * The two looks of the guide popup ({@link CacheStore}): STANDARD uses the layout's primary and secondary
 * buttons, ALTERNATE its alternate pair.
 */
public enum DialogStyle {
    STANDARD,
    ALTERNATE
}
