/*
 * Stand-in for the event-reporting SDK (platform.events, outside code, not served): hands out the named event
 * sender. Its server is outside; nothing is sent anywhere.
 */
package platform.events.api;

import platform.events.api.log.sender.impl.EventSender;

public final class ActionItem {
    private ActionItem() {
    }

    public static EventSender create(String name) {
        return new EventSender(name);
    }
}
