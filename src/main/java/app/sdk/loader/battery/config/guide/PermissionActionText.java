/*
 * Defines a guide action entry for one group that always reports a click event and shows the
 * action text as its description.
 */
package app.sdk.loader.battery.config.guide;

import app.permission.guide.BaseActionEntry;
import app.sdk.config2.GuideEvent;
import app.sdk.config2.ResIds;
import app.core.loader.AppSdk;

public final class PermissionActionText extends BaseActionEntry {

    public PermissionActionText(String groupId) {
        super(groupId);
    }

    @Override
    public GuideEvent getEvent() {
        return GuideEvent.CLICK;
    }

    @Override
    public CharSequence getDescription() {
        return AppSdk.getContext().getString(ResIds.actionText);
    }

    /**
     * The button text is the action summary resource formatted with getDescription, so changing
     * the description also changes the button.
     */
    @Override
    public CharSequence getButtonText() {
        return AppSdk.getContext().getString(ResIds.actionSummary, getDescription());
    }

}
