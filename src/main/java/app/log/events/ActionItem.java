package app.log.events;

import java.util.Locale;

/** The locale that the request payloads report: the device's current one. */
public final class ActionItem {
    private ActionItem() {
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }
}
