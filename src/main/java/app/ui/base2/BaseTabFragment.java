package app.ui.base2;

/**
 * Which sheet a status page stands for (StatusCallback.getSheetInfo): the plain list page or the
 * chart page.
 */
public enum BaseTabFragment {
    DEFAULT,
    CHART
}
