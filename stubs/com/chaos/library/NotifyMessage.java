/*
 * Stand-in for the JS bridge library com.chaos.library (outside code, not served): an event the native side raises
 * in the page, written as a call of the page script's JS_BRIDGE.onMessageFromNative({action, args}).
 */
package com.chaos.library;

import org.json.JSONObject;

public class NotifyMessage {
    public final String action;
    public final String args;

    public NotifyMessage(String action, String args) {
        this.action = action;
        this.args = args;
    }

    public void encodeToJs(StringBuilder sb) {
        sb.append("JS_BRIDGE.onMessageFromNative({action:").append(JSONObject.quote(action))
          .append(",args:").append(JSONObject.quote(args)).append("});");
    }
}
