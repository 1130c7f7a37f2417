package app.core.main.notice;

/** Keys under which {@link AppScopes} queues its button actions on {@link FileUtils}. */
public final class CoverProvider {
    public static final int PENDING_KIND = 1;
    public static final int styleValue081 = 0;
}
