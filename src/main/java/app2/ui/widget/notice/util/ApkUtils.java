/*
 * Builds the list entries for power-saving suggestions, turning string resources into ListEntry
 * objects that each hold a numeric id, a title and a summary. getActions returns a fixed list of
 * six entries. getEntry maps one PowerSaverAction to at most one entry, and that entry carries the
 * caller's Intent. Both methods sit on the nested ActionItem type and are reached through the
 * single static Companion instance; neither keeps state between calls, so they may be called in
 * any order.
 */
package app2.ui.widget.notice.util;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.list.model.ListEntry;
import app.ui.util.BundleSender;
import app.notice.LayoutResIds;
import app.sdk.core.common.StringDecoder;

import app.power.PowerSaverAction;

/**
 * Holds no state of its own; all behaviour lives on the nested ActionItem, reached through
 * Companion.
 */
public final class ApkUtils {
    /**
     * Shared instance that callers use, as in ApkUtils.Companion.getActions(context); it is
     * created once, when the class loads.
     */
    public static final ActionItem Companion = new ActionItem(null);

    public static final class ActionItem {
        public ActionItem() {
        }

        /**
         * Constructor used by Companion; it ignores the marker argument and builds the same object
         * as the no-argument form.
         */
        public ActionItem(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Builds a new mutable list on each call, so a caller can change it without affecting
         * later calls.
         */
        public final List<ListEntry> getActions(Context context) {
            // Throws when context is null, before any resource lookup takes place.
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            ArrayList<ListEntry> result = new ArrayList<>();
            String string = context.getString(LayoutResIds.itemTitle1);
            Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
            String string2 = context.getString(LayoutResIds.itemSummary1);
            Intrinsics.checkNotNullExpressionValue(string2, StringDecoder.decode(""));
            // Ids 1 to 6 follow the order of the resource pairs, and these entries carry a null
            // Intent, unlike the entries built by getEntry.
            result.add(new ListEntry(1, string, string2, null));
            String string3 = context.getString(LayoutResIds.itemTitle2);
            Intrinsics.checkNotNullExpressionValue(string3, StringDecoder.decode(""));
            String string4 = context.getString(LayoutResIds.itemSummary2);
            Intrinsics.checkNotNullExpressionValue(string4, StringDecoder.decode(""));
            result.add(new ListEntry(2, string3, string4, null));
            String string5 = context.getString(LayoutResIds.itemTitle3);
            Intrinsics.checkNotNullExpressionValue(string5, StringDecoder.decode(""));
            String string6 = context.getString(LayoutResIds.itemSummary3);
            Intrinsics.checkNotNullExpressionValue(string6, StringDecoder.decode(""));
            result.add(new ListEntry(3, string5, string6, null));
            String string7 = context.getString(LayoutResIds.itemTitle4);
            Intrinsics.checkNotNullExpressionValue(string7, StringDecoder.decode(""));
            String string8 = context.getString(LayoutResIds.itemSummary4);
            Intrinsics.checkNotNullExpressionValue(string8, StringDecoder.decode(""));
            result.add(new ListEntry(4, string7, string8, null));
            String string9 = context.getString(LayoutResIds.itemTitle5);
            Intrinsics.checkNotNullExpressionValue(string9, StringDecoder.decode(""));
            String string10 = context.getString(LayoutResIds.itemSummary5);
            Intrinsics.checkNotNullExpressionValue(string10, StringDecoder.decode(""));
            result.add(new ListEntry(5, string9, string10, null));
            String string11 = context.getString(LayoutResIds.itemTitle6);
            Intrinsics.checkNotNullExpressionValue(string11, StringDecoder.decode(""));
            String string12 = context.getString(LayoutResIds.itemSummary6);
            Intrinsics.checkNotNullExpressionValue(string12, StringDecoder.decode(""));
            result.add(new ListEntry(6, string11, string12, null));
            // The list always holds exactly six entries, in id order 1 to 6; if a resource lookup
            // yields null, its check throws instead of adding a partial entry.
            return result;
        }

        // Returns null when the action needs no entry in the current state.
        public final ListEntry getEntry(Context context, PowerSaverAction action, Intent intent) {
            // Only context and action are checked; intent is stored in the entry exactly as given,
            // so a null intent passes straight through.
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(action, StringDecoder.decode(""));
            // Stays null for branches that decide no entry is needed, and the method then returns
            // that null.
            ListEntry it = null;
            switch (action) {
                case DISABLE_NFC:
                    String string = context.getString(LayoutResIds.nfcTitle);
                    Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
                    String string2 = context.getString(LayoutResIds.nfcSummary);
                    Intrinsics.checkNotNullExpressionValue(string2, StringDecoder.decode(""));
                    // Ids 11 to 16 do not follow the order of the cases: dark mode is 13, system
                    // sounds 14, refresh rate 15 and voice assistant 16. Code that matches on ids
                    // must use these numbers, not the position of the case.
                    it = new ListEntry(11, string, string2, intent);
                    break;
                case DISABLE_LOCATION:
                    // The location entry is offered only while location is on; for example, with
                    // location already off, DISABLE_LOCATION reaches the break below and the
                    // method returns null.
                    if (BundleSender.isLocationEnabled(context)) {
                        String string3 = context.getString(LayoutResIds.locationTitle);
                        Intrinsics.checkNotNullExpressionValue(string3, StringDecoder.decode(""));
                        String string4 = context.getString(LayoutResIds.locationSummary);
                        Intrinsics.checkNotNullExpressionValue(string4, StringDecoder.decode(""));
                        it = new ListEntry(12, string3, string4, intent);
                        break;
                    }
                    break;
                case CHANGE_REFRESH_RATE:
                    String string5 = context.getString(LayoutResIds.refreshRateTitle);
                    Intrinsics.checkNotNullExpressionValue(string5, StringDecoder.decode(""));
                    String string6 = context.getString(LayoutResIds.refreshSummary);
                    Intrinsics.checkNotNullExpressionValue(string6, StringDecoder.decode(""));
                    it = new ListEntry(15, string5, string6, intent);
                    break;
                case SET_DARK_MODE:
                    // Works like the location case but with the test inverted: when night mode is
                    // already active, SET_DARK_MODE yields null.
                    if (!BundleSender.isNightMode(context)) {
                        String string7 = context.getString(LayoutResIds.darkModeTitle);
                        Intrinsics.checkNotNullExpressionValue(string7, StringDecoder.decode(""));
                        String string8 = context.getString(LayoutResIds.darkModeSummary);
                        Intrinsics.checkNotNullExpressionValue(string8, StringDecoder.decode(""));
                        it = new ListEntry(13, string7, string8, intent);
                        break;
                    }
                    break;
                case DISABLE_VOICE_ASSISTANT:
                    String string9 = context.getString(LayoutResIds.assistantTitle);
                    Intrinsics.checkNotNullExpressionValue(string9, StringDecoder.decode(""));
                    String string10 = context.getString(LayoutResIds.assistantSummary);
                    Intrinsics.checkNotNullExpressionValue(string10, StringDecoder.decode(""));
                    it = new ListEntry(16, string9, string10, intent);
                    break;
                case DISABLE_SYSTEM_SOUNDS:
                    String string11 = context.getString(LayoutResIds.soundsTitle);
                    Intrinsics.checkNotNullExpressionValue(string11, StringDecoder.decode(""));
                    String string12 = context.getString(LayoutResIds.soundsSummary);
                    Intrinsics.checkNotNullExpressionValue(string12, StringDecoder.decode(""));
                    it = new ListEntry(14, string11, string12, intent);
                    break;
                // This action never produces an entry, so callers always get null for it.
                case FORCE_STOP_RUNNING_APPS:
                    break;
                // Reached for any enum constant not listed above. It throws instead of returning
                // null, so a new PowerSaverAction constant without a case here makes this method
                // fail for that constant.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Null means no entry for this action, so callers that add the result to a list need
            // to handle it.
            return it;
        }
    }
}
