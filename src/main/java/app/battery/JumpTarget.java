/*
 * Lists where a battery check sent the user; PowerJumpStrategy defaults to TO_PERMISSION_INFO.
 */
package app.battery;

public enum JumpTarget {
    TO_ERROR,
    TO_SETTING,
    TO_PERMISSION_INFO,
    TO_WINDOW_MANAGER
}
