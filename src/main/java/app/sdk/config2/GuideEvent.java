/*
 * Lists the gesture kinds a PermissionGuide reports through getEvent.
 */
package app.sdk.config2;

public enum GuideEvent
{
    CLICK,
    TURN_PAGE_CLICK_APP,
    TURN_PAGE_CLICK_PERMISSION,
    SCROLL_CLICK_APP,
    SCROLL_CLICK_PERMISSION,
}
