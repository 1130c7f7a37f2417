package app.fileopener;

/**
 * The size units Item.splitSize picks, each with the label Item.formatSize puts after the number.
 */
public enum AttrIds {
    BYTES("B"),
    KB("KB"),
    MB("MB"),
    GB("GB");

    private final String label;

    AttrIds(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
