/*
 * Stand-in for the JS bridge library com.chaos.library (outside code, not served): how queued messages reach the page.
 */
package com.chaos.library;

import java.util.LinkedList;

public abstract class BridgeMode {
    public abstract void onNativeNotifyEngineMessageAvailable(NativeToEngineQueue queue, LinkedList<NotifyMessage> messages);

    public abstract void onNativeToEngineMessageAvailable(NativeToEngineQueue queue, LinkedList<ResultMessage> messages);
}
