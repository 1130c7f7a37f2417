/*
 * Guide entry base whose event is always the turn-page click, and whose button text combines the
 * turn-page action name with the subclass description, so subclasses only need to supply
 * getDescription.
 */
package app.permission.guide;

import app.core.loader.AppSdk;
import app.sdk.config2.GuideEvent;
import app.sdk.config2.ResIds;

public abstract class BaseTextEntry extends BaseActionEntry {
    public BaseTextEntry(String name) {
        super(name);
    }

    @Override
    public String getActionName() {
        return AppSdk.getContext().getString(ResIds.TURN_PAGE_ACTION_NAME);
    }

    @Override
    public GuideEvent getEvent() {
        return GuideEvent.TURN_PAGE_CLICK_PERMISSION;
    }

    @Override
    public CharSequence getButtonText() {
        return AppSdk.getContext().getString(ResIds.TURN_PAGE_BUTTON_TEXT, getActionName(), getDescription());
    }
}
