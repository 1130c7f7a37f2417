/*
 * Supplies a plain guide text entry for one group, whose description is the turn-page hint string
 * read through the app context.
 */
package app.sdk.loader.battery.config.guide;

import app.permission.guide.BaseTextEntry;
import app.sdk.config2.ResIds;
import app.core.loader.AppSdk;

public final class TurnPageHintText extends BaseTextEntry {

    public TurnPageHintText(String groupId) {
        super(groupId);
    }

    @Override
    public CharSequence getDescription() {
        return AppSdk.getContext().getString(ResIds.turnPageHint);
    }

}
