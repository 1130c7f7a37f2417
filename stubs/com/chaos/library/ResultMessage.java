/*
 * Stand-in for the JS bridge library com.chaos.library (outside code, not served): a result on its way to the page,
 * written as a call of the page script's JS_BRIDGE.callbackFromNative(callbackId, success, status, [message], keep).
 */
package com.chaos.library;

import org.json.JSONObject;

public class ResultMessage {
    public final String callbackId;
    public final PluginResult result;

    public ResultMessage(String callbackId, PluginResult result) {
        this.callbackId = callbackId;
        this.result = result;
    }

    public void encodeAsJsMessage(StringBuilder sb) {
        PluginResult.Status status = result.getStatus();
        sb.append("JS_BRIDGE.callbackFromNative(").append(JSONObject.quote(callbackId)).append(',')
          .append(status == PluginResult.Status.OK || status == PluginResult.Status.NO_RESULT).append(',')
          .append(status.ordinal()).append(",[").append(JSONObject.quote(result.getMessage())).append("],")
          .append(result.getKeepCallback()).append(");");
    }
}
