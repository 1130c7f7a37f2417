/*
 * Guide entry for the battery optimization permission whose content depends on the strategy the
 * SDK creates for that permission. getEvent chooses between two events, and both getDescription
 * and getButtonText branch on it, so the strategy is created again on each of these calls.
 */
package app.permission.guide;

import app.battery.JumpTarget;
import app.battery.PermissionHelper;
import app.battery.PowerJumpStrategy;
import app.battery.TaskChecker;
import app.core.loader.AppSdk;
import app.sdk.config2.GuideEvent;
import app.sdk.config2.PermissionGuide;
import app.sdk.config2.ResIds;
import app.sdk.config2.SdkManager;

public final class WindowOverlayItem extends PermissionGuide {
    public WindowOverlayItem() {
        super(PermissionHelper.BATTERY_OPTIMIZATION_PERMISSION);
    }

    @Override
    public final CharSequence getTitle() {
        return AppSdk.getContext().getString(ResIds.GUIDE_TITLE);
    }

    @Override
    public final String getActionName() {
        return AppSdk.getContext().getString(ResIds.ACTION_NAME);
    }

    @Override
    public final GuideEvent getEvent() {
        // A strategy that jumps to the window manager yields the scroll-and-click-app event; any
        // other result, including a strategy that is not a jump strategy, yields a plain click.
        TaskChecker taskChecker = SdkManager.createAction(PermissionHelper.BATTERY_OPTIMIZATION_PERMISSION);
        if ((taskChecker instanceof PowerJumpStrategy) && ((PowerJumpStrategy) taskChecker).getTarget() == JumpTarget.TO_WINDOW_MANAGER) {
            return GuideEvent.SCROLL_CLICK_APP;
        }
        return GuideEvent.CLICK;
    }

    @Override
    public final CharSequence getDescription() {
        return getEvent() == GuideEvent.SCROLL_CLICK_APP ? AppSdk.getBuildNumber() : AppSdk.getContext().getString(ResIds.OVERLAY_DESCRIPTION);
    }

    @Override
    public final CharSequence getButtonText() {
        if (getEvent() == GuideEvent.SCROLL_CLICK_APP) {
            return AppSdk.getContext().getString(ResIds.BUTTON_TEXT, AppSdk.getBuildNumber());
        }
        // This click branch calls getDescription, which calls getEvent again and then returns the
        // overlay description.
        return AppSdk.getContext().getString(ResIds.BUTTON_TEXT_OVERLAY, getDescription());
    }
}
