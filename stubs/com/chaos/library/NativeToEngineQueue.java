/*
 * Stand-in for the JS bridge library com.chaos.library (outside code, not served): messages from native code to the
 * page, handed to the bridge mode as they come.
 */
package com.chaos.library;

import com.chaos.library.engine.ChaosEngine;

import java.util.LinkedList;

public class NativeToEngineQueue {
    private final ChaosEngine engine;
    private BridgeMode mode;

    public NativeToEngineQueue(ChaosEngine engine) {
        this.engine = engine;
    }

    public ChaosEngine getEngine() { return engine; }

    public void addBridgeMode(BridgeMode mode) { this.mode = mode; }

    public void addPluginResult(ResultMessage message) {
        if (mode == null) return;
        LinkedList<ResultMessage> list = new LinkedList<>();
        list.add(message);
        mode.onNativeToEngineMessageAvailable(this, list);
    }

    public void notifyEngine(NotifyMessage message) {
        if (mode == null) return;
        LinkedList<NotifyMessage> list = new LinkedList<>();
        list.add(message);
        mode.onNativeNotifyEngineMessageAvailable(this, list);
    }
}
