/*
 * Supplies the description text for a scroll guide entry; all its other behavior is inherited from
 * BaseTextEntry, and the string is looked up on each call.
 */
package app.permission.guide;

import app.battery.DeviceCompat;
import app.sdk.config2.ResIds;
import app.core.loader.AppSdk;

public final class ScrollGuideItem extends BaseTextEntry {

  public ScrollGuideItem(String name) {
    super(name);
  }

  @Override
  public final CharSequence getDescription() {
    // The wording depends on the device type
    return AppSdk.getContext()
        .getString((DeviceCompat.isSupported() ? ResIds.scrollDescriptionAlt : ResIds.scrollDescription));
  }
}
