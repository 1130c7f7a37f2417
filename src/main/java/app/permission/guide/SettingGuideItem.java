/*
 * Builds a settings guide entry whose event and button text follow the jump target from
 * PermissionHelper. The title and description are fixed string resources, but the target is read
 * again on each getEvent and getButtonText call instead of being stored.
 */
package app.permission.guide;

import app.battery.JumpTarget;
import app.battery.PermissionHelper;
import app.sdk.config2.GuideEvent;
import app.sdk.config2.ResIds;
import app.core.loader.AppSdk;

public final class SettingGuideItem extends BaseActionEntry {

  public SettingGuideItem(String name) {
    super(name);
  }

  @Override
  public final String getTitle() {
    return AppSdk.getContext().getString(ResIds.resId06);
  }

  @Override
  public final GuideEvent getEvent() {
    // TO_SETTING gives the page-click event and TO_PERMISSION_INFO gives scroll-click permission;
    // any other target, null included, gives scroll-click app.
    JumpTarget target = PermissionHelper.getJumpTarget();
    if (target == JumpTarget.TO_SETTING) {
      return GuideEvent.TURN_PAGE_CLICK_PERMISSION;
    } else if (target == JumpTarget.TO_PERMISSION_INFO) {
      return GuideEvent.SCROLL_CLICK_PERMISSION;
    } else {
      return GuideEvent.SCROLL_CLICK_APP;
    }
  }

  @Override
  public final CharSequence getDescription() {
    return AppSdk.getContext().getString(ResIds.resId20);
  }

  @Override
  public final CharSequence getButtonText() {
    // Only TO_SETTING uses the settings format with title and description; the other targets share
    // the permission format.
    JumpTarget target = PermissionHelper.getJumpTarget();
    if (target == JumpTarget.TO_SETTING) {
      return AppSdk.getContext()
          .getString(ResIds.settingButtonFormat, getTitle(), getDescription());
    } else if (target == JumpTarget.TO_PERMISSION_INFO) {
      return AppSdk.getContext().getString(ResIds.permissionButtonFormat, getDescription());
    } else {
      // For other targets, the permission format gets the build number where TO_PERMISSION_INFO
      // passes the description.
      return AppSdk.getContext().getString(ResIds.permissionButtonFormat, AppSdk.getBuildNumber());
    }
  }
}
