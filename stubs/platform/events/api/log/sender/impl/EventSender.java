/*
 * Stand-in for the event-reporting SDK (platform.events, outside code, not served): an event logged with its
 * type number and parameters goes to the Android log and to the list of the last 100 events; nothing is sent
 * anywhere.
 */
package platform.events.api.log.sender.impl;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class EventSender {
    public static final List<Bundle> recent = new ArrayList<>();

    private final String name;

    public EventSender(String name) {
        this.name = name;
    }

    public void log(int type, Bundle params) {
        synchronized (recent) {
            recent.add(params);
            if (recent.size() > 100) recent.remove(0);
        }
        Log.i("EventSender", name + " " + type + " " + params);
    }
}
