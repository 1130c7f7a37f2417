package base.background;

public final class Drawables {
    public static final int transparent = android.R.color.transparent;
}
