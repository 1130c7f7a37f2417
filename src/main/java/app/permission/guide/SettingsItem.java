/*
 * Guide entry with the same event and button text as the scroll-page entry, differing only in its
 * description resource; the button template is filled with the build number, not the description.
 */
package app.permission.guide;

import app.core.loader.AppSdk;
import app.sdk.config2.GuideEvent;
import app.sdk.config2.ResIds;

public final class SettingsItem extends BaseActionEntry {
    public SettingsItem(String name) {
        super(name);
    }

    @Override
    public final GuideEvent getEvent() {
        return GuideEvent.SCROLL_CLICK_APP;
    }

    @Override
    public final CharSequence getDescription() {
        return AppSdk.getContext().getString(ResIds.SETTINGS_DESCRIPTION);
    }

    @Override
    public final CharSequence getButtonText() {
        return AppSdk.getContext().getString(ResIds.BUTTON_TEXT, AppSdk.getBuildNumber());
    }
}
