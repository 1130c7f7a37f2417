/*
 * Supplies a plain guide text entry for one group, whose description is the page string read
 * through the app context.
 */
package app.sdk.loader.battery.config.guide;

import app.permission.guide.BaseTextEntry;
import app.sdk.config2.ResIds;
import app.core.loader.AppSdk;

public final class PageText extends BaseTextEntry {

    public PageText(String groupId) {
        super(groupId);
    }

    @Override
    public CharSequence getDescription() {
        return AppSdk.getContext().getString(ResIds.pageText);
    }

}
