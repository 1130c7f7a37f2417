/*
 * Defines a guide action entry for one group that always reports a click event and shows the
 * profile action text as its description.
 */
package app.sdk.loader.battery.config.guide;

import app.permission.guide.BaseActionEntry;
import app.sdk.config2.GuideEvent;
import app.sdk.config2.ResIds;
import app.core.loader.AppSdk;

public final class ProfileActionText extends BaseActionEntry {

    public ProfileActionText(String groupId) {
        super(groupId);
    }

    @Override
    public GuideEvent getEvent() {
        return GuideEvent.CLICK;
    }

    @Override
    public CharSequence getDescription() {
        return AppSdk.getContext().getString(ResIds.profileActionText);
    }

    /**
     * The button text is the shared action summary resource formatted with getDescription, so its
     * wording follows the profile text.
     */
    @Override
    public CharSequence getButtonText() {
        return AppSdk.getContext().getString(ResIds.actionSummary, getDescription());
    }

}
