package app.ui.base2;

public final class StyleIds {
    public static final int FIRST_ID = 2131624019;
    public static final int SECOND_ID = 2131624020;
}
