/*
 * Base for guide entries that share one title string from the app context; subclasses supply the
 * event, description and button text.
 */
package app.permission.guide;

import app.core.loader.AppSdk;
import app.sdk.config2.PermissionGuide;
import app.sdk.config2.ResIds;

public abstract class BaseActionEntry extends PermissionGuide {
    public BaseActionEntry(String name) {
        super(name);
    }

    @Override
    public CharSequence getTitle() {
        return AppSdk.getContext().getString(ResIds.GUIDE_TITLE);
    }
}
