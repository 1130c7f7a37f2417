package app.guide.guide.ui.nav;

import android.app.Activity;

import defPackage.MenuActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the home from a guide popup ({@code app.guide.guide.ui.popup.CacheStore}): {@link #open} with the page
 * status the popup names, {@link #openDefault} with the default status 0.
 */
public final class PageNavigator {
    public static final PageNavigator INSTANCE = new PageNavigator();

    public final void open(Activity activity, int status) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MenuActivity.Companion.launch(activity, null, null, status, false, false, null);
    }

    public final void openDefault(Activity activity) {
        open(activity, 0);
    }
}
