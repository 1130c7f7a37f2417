/*
 * Guide entry tied to the scroll-and-click permission event; its description comes from a fixed
 * resource and is passed as the single format argument of the shared button text template.
 */
package app.permission.guide;

import app.core.loader.AppSdk;
import app.sdk.config2.GuideEvent;
import app.sdk.config2.ResIds;

public final class PermissionItem extends BaseActionEntry {
    public PermissionItem(String name) {
        super(name);
    }

    @Override
    public final GuideEvent getEvent() {
        return GuideEvent.SCROLL_CLICK_PERMISSION;
    }

    @Override
    public final CharSequence getDescription() {
        return AppSdk.getContext().getString(ResIds.PERMISSION_DESCRIPTION);
    }

    @Override
    public final CharSequence getButtonText() {
        return AppSdk.getContext().getString(ResIds.BUTTON_TEXT, getDescription());
    }
}
