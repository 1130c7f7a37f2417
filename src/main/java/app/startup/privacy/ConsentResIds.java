package app.startup.privacy;

public final class ConsentResIds {
    public static final int res1 = 2131427370;
    public static final int res2 = 2131427368;
    public static final int res3 = 2131427369;
}
