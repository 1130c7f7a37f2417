package defPackage;

import android.content.Context;
import android.os.Bundle;

import app.sdk.core.common.StringDecoder;
import platform.events.api.ActionItem;
import platform.events.api.log.sender.impl.EventSender;

/**
 * The app's page and click tracker behind the EventReporter service: each event goes, under its type, to the
 * event-reporting SDK's sender.
 */
public final class Tracker {
    public static final Tracker INSTANCE = new Tracker();

    private static final EventSender sender = ActionItem.create(StringDecoder.decode(""));

    private Tracker() {
    }

    public void track(Context context, String type, String event) {
        Bundle params = new Bundle();
        params.putString(type, event);
        sender.log(0, params);
    }
}
