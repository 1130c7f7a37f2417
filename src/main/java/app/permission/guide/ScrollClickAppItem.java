/*
 * Turn-page guide entry that only supplies its description; the title, event, action name and
 * button text all come from the base classes.
 */
package app.permission.guide;

import app.core.loader.AppSdk;
import app.sdk.config2.ResIds;

public final class ScrollClickAppItem extends BaseTextEntry {
    public ScrollClickAppItem(String name) {
        super(name);
    }

    @Override
    public final CharSequence getDescription() {
        return AppSdk.getContext().getString(ResIds.SCROLL_APP_DESCRIPTION);
    }
}
