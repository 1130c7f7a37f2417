/*
 * Describes a permission step in the guide. Its event, description and button text all depend on
 * the jump target of the task checker found for permissionName. getEvent makes that choice, and
 * getDescription and getButtonText each call it again, so the checker is looked up on every call.
 */
package app.sdk.loader.battery.config.guide;

import app.permission.guide.BaseActionEntry;
import app.battery.JumpTarget;
import app.battery.PermissionHelper;
import app.battery.PowerJumpStrategy;
import app.battery.TaskChecker;
import app.sdk.config2.GuideEvent;
import app.sdk.config2.ResIds;
import app.core.loader.AppSdk;

public final class PermissionDetailText extends BaseActionEntry {

    public PermissionDetailText(String groupId) {
        super(groupId);
    }

    @Override
    public String getTitle() {
        return AppSdk.getContext().getString(ResIds.permissionTitle);
    }

    @Override
    public GuideEvent getEvent() {
        // Only a PowerJumpStrategy that targets the permission info page gives a plain click. Any
        // other checker, including null, which fails instanceof, gives the turn-page event.
        TaskChecker task = PermissionHelper.getTaskChecker(permissionName);
        if (task instanceof PowerJumpStrategy) {
            PowerJumpStrategy provider = (PowerJumpStrategy) task;
            if (provider.getTarget() == JumpTarget.TO_PERMISSION_INFO) {
                return GuideEvent.CLICK;
            }
        }
        return GuideEvent.TURN_PAGE_CLICK_PERMISSION;
    }

    @Override
    public CharSequence getDescription() {
        if (getEvent() == GuideEvent.TURN_PAGE_CLICK_PERMISSION) {
            return AppSdk.getContext().getString(ResIds.turnPagePermissionTitle);
        }
        return AppSdk.getContext().getString(ResIds.clickPermissionTitle);
    }

    @Override
    public CharSequence getButtonText() {
        // The turn-page form fills the detail resource with both title and description, while the
        // click form fills the summary resource with the description only.
        if (getEvent() == GuideEvent.TURN_PAGE_CLICK_PERMISSION) {
            return AppSdk.getContext()
                    .getString(ResIds.permissionDetail, getTitle(), getDescription());
        }
        return AppSdk.getContext()
                .getString(ResIds.permissionSummary, getDescription());
    }

}
