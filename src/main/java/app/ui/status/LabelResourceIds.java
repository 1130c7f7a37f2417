/*
 * Holds a single int label resource id constant.
 */
package app.ui.status;

public final class LabelResourceIds {
    public static final int LABEL_7F0E01BF = 2131624383;

}
