/*
 * Builds the rows of a quick-actions list from string resources. There is a fixed set of six
 * informational items, plus at most one item per power-saver action, which carries an Intent
 * supplied by the caller. QuickActions holds no state, and callers reach both builders through the
 * shared INSTANCE factory. Each call reads the strings through the given Context, so the text
 * follows that Context's current resources. Fixed items use ids 1 to 6 and action items use ids 10
 * to 16, so the two ranges never overlap.
 */
package app.permission.util;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.sdk.core.common.StringDecoder;
import app.ui.util.BundleSender;
import app.ui.list.res.ResourceIds;
import app.list.item.ItemInfo;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.power.PowerSaverAction;

public final class QuickActions {
    /**
     * This is the single shared factory; the constructor it calls ignores its marker argument, so
     * passing null is fine.
     */
    public static final ActionFactory INSTANCE = new ActionFactory(null);

    /**
     * The factory keeps no fields, so every call builds fresh ItemInfo objects and the caller owns
     * what is returned.
     */
    public static final class ActionFactory {

        public ActionFactory() {
        }

        /**
         * Takes a marker only to delegate to the no-argument constructor; the argument is never
         * read.
         */
        public ActionFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a new mutable list of exactly six items in a fixed order with ids 1 through 6.
         * Each item takes its title and summary from its own resource pair and has a null Intent.
         * A null context fails the first check, before any string is read.
         */
        public final List<ItemInfo> buildItems(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            ArrayList<ItemInfo> list = new ArrayList<>();
            String title1 = context.getString(ResourceIds.item1Title);
            // Each string is null-checked as soon as it is read, so a null lookup throws here
            // instead of reaching an ItemInfo as a null title or summary.
            Intrinsics.checkNotNullExpressionValue(title1, StringDecoder.decode(""));
            String summary1 = context.getString(ResourceIds.item1Summary);
            Intrinsics.checkNotNullExpressionValue(summary1, StringDecoder.decode(""));
            // A null Intent is passed because these fixed items have no action to launch.
            list.add(new ItemInfo(1, title1, summary1, null));
            String title2 = context.getString(ResourceIds.item2Title);
            Intrinsics.checkNotNullExpressionValue(title2, StringDecoder.decode(""));
            String summary2 = context.getString(ResourceIds.item2Summary);
            Intrinsics.checkNotNullExpressionValue(summary2, StringDecoder.decode(""));
            list.add(new ItemInfo(2, title2, summary2, null));
            String title3 = context.getString(ResourceIds.item3Title);
            Intrinsics.checkNotNullExpressionValue(title3, StringDecoder.decode(""));
            String summary3 = context.getString(ResourceIds.item3Summary);
            Intrinsics.checkNotNullExpressionValue(summary3, StringDecoder.decode(""));
            list.add(new ItemInfo(3, title3, summary3, null));
            String title4 = context.getString(ResourceIds.item4Title);
            Intrinsics.checkNotNullExpressionValue(title4, StringDecoder.decode(""));
            String summary4 = context.getString(ResourceIds.item4Summary);
            Intrinsics.checkNotNullExpressionValue(summary4, StringDecoder.decode(""));
            list.add(new ItemInfo(4, title4, summary4, null));
            String title5 = context.getString(ResourceIds.item5Title);
            Intrinsics.checkNotNullExpressionValue(title5, StringDecoder.decode(""));
            String summary5 = context.getString(ResourceIds.item5Summary);
            Intrinsics.checkNotNullExpressionValue(summary5, StringDecoder.decode(""));
            list.add(new ItemInfo(5, title5, summary5, null));
            String title6 = context.getString(ResourceIds.item6Title);
            Intrinsics.checkNotNullExpressionValue(title6, StringDecoder.decode(""));
            String summary6 = context.getString(ResourceIds.item6Summary);
            Intrinsics.checkNotNullExpressionValue(summary6, StringDecoder.decode(""));
            list.add(new ItemInfo(6, title6, summary6, null));
            // The list is always six long here, since no branch in this method skips an item.
            return list;
        }

        /**
         * Maps one action to a single item with a fixed id and attaches the intent exactly as
         * given; intent is not null-checked and may be null. Returns null for DISABLE_LOCATION
         * while location is off and for SET_DARK_MODE while night mode is on, so callers must
         * handle a null result. For example, DISABLE_NFC always yields id 11 with the NFC strings.
         */
        public final ItemInfo buildAction(Context context, PowerSaverAction action, Intent intent) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(action, StringDecoder.decode(""));
            // The item stays null unless a branch builds one, which is how the two conditional
            // cases report that there is nothing to offer.
            ItemInfo item = null;
            switch (action) {
                case FORCE_STOP_RUNNING_APPS:
                    String forceStopTitle = context.getString(ResourceIds.forceStopTitle);
                    Intrinsics.checkNotNullExpressionValue(forceStopTitle, StringDecoder.decode(""));
                    String forceStopSummary = context.getString(ResourceIds.forceStopSummary);
                    Intrinsics.checkNotNullExpressionValue(forceStopSummary, StringDecoder.decode(""));
                    // Action ids start at 10, and each following case takes the next number, up to
                    // 16 for dark mode.
                    item = new ItemInfo(10, forceStopTitle, forceStopSummary, intent);
                    break;
                case DISABLE_NFC:
                    String nfcTitle = context.getString(ResourceIds.disableNfcTitle);
                    Intrinsics.checkNotNullExpressionValue(nfcTitle, StringDecoder.decode(""));
                    String nfcSummary = context.getString(ResourceIds.disableNfcSummary);
                    Intrinsics.checkNotNullExpressionValue(nfcSummary, StringDecoder.decode(""));
                    item = new ItemInfo(11, nfcTitle, nfcSummary, intent);
                    break;
                case DISABLE_LOCATION:
                    // Only offered while location is switched on
                    if (BundleSender.isLocationEnabled(context)) {
                        // The strings are read only when the condition holds, so a skipped item
                        // costs no resource lookups.
                        String locationTitle = context.getString(ResourceIds.disableLocationTitle);
                        Intrinsics.checkNotNullExpressionValue(locationTitle, StringDecoder.decode(""));
                        String locationSummary = context.getString(ResourceIds.disableLocationSummary);
                        Intrinsics.checkNotNullExpressionValue(locationSummary, StringDecoder.decode(""));
                        item = new ItemInfo(12, locationTitle, locationSummary, intent);
                    }
                    break;
                case CHANGE_REFRESH_RATE:
                    String refreshRateTitle = context.getString(ResourceIds.refreshRateTitle);
                    Intrinsics.checkNotNullExpressionValue(refreshRateTitle, StringDecoder.decode(""));
                    String refreshRateSummary = context.getString(ResourceIds.refreshRateSummary);
                    Intrinsics.checkNotNullExpressionValue(refreshRateSummary, StringDecoder.decode(""));
                    // Id 13 does not depend on any device state, unlike the location and dark mode
                    // cases.
                    item = new ItemInfo(13, refreshRateTitle, refreshRateSummary, intent);
                    break;
                case DISABLE_SYSTEM_SOUNDS:
                    String soundsTitle = context.getString(ResourceIds.systemSoundsTitle);
                    Intrinsics.checkNotNullExpressionValue(soundsTitle, StringDecoder.decode(""));
                    String soundsSummary = context.getString(ResourceIds.systemSoundsSummary);
                    Intrinsics.checkNotNullExpressionValue(soundsSummary, StringDecoder.decode(""));
                    item = new ItemInfo(14, soundsTitle, soundsSummary, intent);
                    break;
                case DISABLE_VOICE_ASSISTANT:
                    String voiceAssistantTitle = context.getString(ResourceIds.assistantTitle);
                    Intrinsics.checkNotNullExpressionValue(voiceAssistantTitle, StringDecoder.decode(""));
                    String voiceAssistantSummary = context.getString(ResourceIds.assistantSummary);
                    Intrinsics.checkNotNullExpressionValue(voiceAssistantSummary, StringDecoder.decode(""));
                    item = new ItemInfo(15, voiceAssistantTitle, voiceAssistantSummary, intent);
                    break;
                case SET_DARK_MODE:
                    // Only offered while dark mode is off
                    if (!BundleSender.isNightMode(context)) {
                        String darkModeTitle = context.getString(ResourceIds.darkModeTitle);
                        Intrinsics.checkNotNullExpressionValue(darkModeTitle, StringDecoder.decode(""));
                        String darkModeSummary = context.getString(ResourceIds.darkModeSummary);
                        Intrinsics.checkNotNullExpressionValue(darkModeSummary, StringDecoder.decode(""));
                        // If night mode is already on, this branch is skipped and item stays null.
                        item = new ItemInfo(16, darkModeTitle, darkModeSummary, intent);
                    }
                    break;
                // Reached for any enum constant not listed above. It throws instead of returning
                // null, so a null result always means a conditional case was skipped and never an
                // unhandled action.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The result may be null only when the DISABLE_LOCATION or SET_DARK_MODE condition was
            // not met.
            return item;
        }
    }
}
