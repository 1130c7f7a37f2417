package app.ads.bridge;

/**
 * Which button of the battery monitor (defPackage.StatsFragment) asked for usage access: the editor's or the app
 * list's. The screen opens that one once access is granted.
 */
public enum ScreenState {
    EDITOR,
    APP_LIST
}
