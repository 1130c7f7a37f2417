package app.ui.status;

public final class AppResourceIds {
    // Layout resource id
    public static final int LAYOUT_7F0B008B = 2131427467;
}
