/*
 * Builds Bundles of event values and logs each under a fixed integer event code through one lazily
 * created ActionItem shared by the whole process. Each send method checks a feature gate before
 * doing any work, so a disabled flag makes the call a silent no-op. After the gate passes, the
 * method converts the shared item to an ActionType, calls upgrade on it, then logs the bundle.
 * getEventTask is the single place that creates that item, and SessionTracker uses it too.
 */
package app.channel;

import android.os.Bundle;

import app.core.loader.AppSdk;
import app.core.util.FeatureSwitches;
import app.core.util.Ids;
import app.track.log.event.core.model.ActionItem;
import app.track.log.event.core.model.ActionType;
import app.core.util.storage.FeatureFlags;
import app.sdk.core.common.StringDecoder;

public class EventReporter {
    /**
     * Stays null until getEventTask first creates it, so read it through that method rather than
     * directly.
     */
    public static ActionItem eventTask;

    /**
     * Sends only when the global switch equals 1 and the camera flag is on for the SDK's feature
     * key. A null bundle is replaced by a new one, while a caller's bundle is changed in place by
     * adding the code.
     */
    public static void sendIntEvent(int code, Bundle bundle) {
        if (FeatureSwitches.getLong(Ids.FEATURE_ID) == 1L) {
            if (FeatureFlags.isCameraEnabled(AppSdk.getFeatureKey())) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putInt(StringDecoder.decode(""), code);
                // Logs under the same event code as sendCodeEvent; this variant only lets the
                // caller put extra values in the bundle first.
                ActionType sender = getEventTask().toActionType();
                sender.upgrade();
                sender.logWithBundle(67253109, bundle);
            }
        }
    }

    /**
     * Double-checked creation: the outer test avoids taking the class lock once the item exists,
     * and the inner test stops two threads that both saw null from each creating an item.
     */
    public static ActionItem getEventTask() {
        if (eventTask == null) {
            synchronized (EventReporter.class) {
                if (eventTask == null) {
                    eventTask = ActionItem.create(StringDecoder.decode(""));
                }
            }
        }
        return eventTask;
    }

    /**
     * Gated only by the location flag, unlike the int events, which also need the global switch.
     * Each of the nineteen arguments goes into the bundle under its own decoded key, in argument
     * order, and strings are stored as given.
     */
    public static void sendDetailedEvent(String text1, String text2, int number1, int number2, long value1, long value2, long value3, long value4, String text3, String text4, long value5, long value6, long value7, long value8, long value9,
                                         long value10, String text5, String text6, String text7) {
        if (FeatureFlags.isLocationEnabled(AppSdk.getFeatureKey())) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), text1);
            bundle.putString(StringDecoder.decode(""), text2);
            bundle.putInt(StringDecoder.decode(""), number1);
            bundle.putInt(StringDecoder.decode(""), number2);
            bundle.putLong(StringDecoder.decode(""), value1);
            bundle.putLong(StringDecoder.decode(""), value2);
            bundle.putLong(StringDecoder.decode(""), value3);
            bundle.putLong(StringDecoder.decode(""), value4);
            bundle.putString(StringDecoder.decode(""), text3);
            bundle.putString(StringDecoder.decode(""), text4);
            bundle.putLong(StringDecoder.decode(""), value5);
            bundle.putLong(StringDecoder.decode(""), value6);
            bundle.putLong(StringDecoder.decode(""), value7);
            bundle.putLong(StringDecoder.decode(""), value8);
            bundle.putLong(StringDecoder.decode(""), value9);
            bundle.putLong(StringDecoder.decode(""), value10);
            bundle.putString(StringDecoder.decode(""), text5);
            bundle.putString(StringDecoder.decode(""), text6);
            bundle.putString(StringDecoder.decode(""), text7);
            ActionType sender = getEventTask().toActionType();
            sender.upgrade();
            sender.logWithBundle(84017781, bundle);
        }
    }

    /**
     * Same two gates and event code as sendIntEvent, but it always starts from a new bundle that
     * holds only the code.
     */
    public static void sendCodeEvent(int code) {
        if (FeatureSwitches.getLong(Ids.FEATURE_ID) == 1L) {
            if (FeatureFlags.isCameraEnabled(AppSdk.getFeatureKey())) {
                Bundle bundle = new Bundle();
                bundle.putInt(StringDecoder.decode(""), code);
                ActionType sender = getEventTask().toActionType();
                sender.upgrade();
                sender.logWithBundle(67253109, bundle);
            }
        }
    }

    /**
     * Gated only by the data flag; the five strings go into a new bundle that is logged under its
     * own event code.
     */
    public static void sendStringEvent(String text1, String text2, String text3, String text4, String text5) {
        if (FeatureFlags.isDataEnabled(AppSdk.getFeatureKey())) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), text1);
            bundle.putString(StringDecoder.decode(""), text2);
            bundle.putString(StringDecoder.decode(""), text3);
            bundle.putString(StringDecoder.decode(""), text4);
            bundle.putString(StringDecoder.decode(""), text5);
            ActionType sender = getEventTask().toActionType();
            sender.upgrade();
            sender.logWithBundle(67276405, bundle);
        }
    }
}
