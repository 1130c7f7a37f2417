package app.notice;

public final class StringResIds {
    public static final int stringRes01 = 2131690269;
    public static final int stringRes02 = 2131690264;
    public static final int stringRes03 = 2131690266;
}
