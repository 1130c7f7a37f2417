/*
 * Builds a guide entry for the page-click permission step. The event is fixed, and the title and
 * description come from string resources, read anew on each call, then combined into the button
 * text.
 */
package app.permission.guide;

import app.sdk.config2.GuideEvent;
import app.sdk.config2.ResIds;
import app.core.loader.AppSdk;

public final class PageClickGuideItem extends BaseActionEntry {

  public PageClickGuideItem(String name) {
    super(name);
  }

  @Override
  public final String getTitle() {
    return AppSdk.getContext().getString(ResIds.resId06);
  }

  @Override
  public final GuideEvent getEvent() {
    return GuideEvent.TURN_PAGE_CLICK_PERMISSION;
  }

  @Override
  public final CharSequence getDescription() {
    return AppSdk.getContext().getString(ResIds.pageClickDescription);
  }

  @Override
  public final CharSequence getButtonText() {
    // The format resource gets the title first and the description second, so both getters run
    // again on each call.
    return AppSdk.getContext().getString(ResIds.pageClickButtonFormat, getTitle(), getDescription());
  }
}
