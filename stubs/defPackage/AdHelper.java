/*
 * Stand-in for the ad SDK's helper (outside code, not served): the app asks it to show an ad at a placement;
 * there is no ad network behind it, so nothing is shown.
 */
package defPackage;

import android.app.Activity;

public final class AdHelper {
    public static final Companion INSTANCE = new Companion();

    public static final class Companion {
        public final void showAd(Activity activity, String placement, String scene) {
        }
    }
}
