/*
 * Stand-in for the JS bridge library com.chaos.library (outside code, not served): the page's callback for one call.
 * A result sent here is queued for the engine, which hands it back to the page.
 */
package com.chaos.library;

public class CallbackContext {
    private final String callbackId;
    private final PluginManager manager;
    private boolean finished;

    public CallbackContext(String callbackId, PluginManager manager) {
        this.callbackId = callbackId;
        this.manager = manager;
    }

    public String getCallbackId() { return callbackId; }

    public boolean isFinished() { return finished; }

    public void sendPluginResult(PluginResult result) {
        if (finished) return;
        finished = !result.getKeepCallback();
        NativeToEngineQueue queue = manager.getQueue();
        if (queue != null) queue.addPluginResult(new ResultMessage(callbackId, result));
    }

    public void success(String message) { sendPluginResult(new PluginResult(PluginResult.Status.OK, message)); }

    public void error(String message) { sendPluginResult(new PluginResult(PluginResult.Status.ERROR, message)); }
}
