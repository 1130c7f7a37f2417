/*
 * Delivers queued native-to-engine messages by encoding each batch into a single JavaScript string
 * and running it as a javascript: URL on the activity's UI thread. Result and notify messages take
 * parallel paths that differ only in how each message writes its script.
 */
package com.chaos.engine.js.bridge;

import com.chaos.engine.js.JsEngine;
import com.chaos.library.BridgeMode;
import com.chaos.library.NativeToEngineQueue;
import com.chaos.library.NotifyMessage;
import com.chaos.library.ResultMessage;

import java.util.LinkedList;

public class EngineBridgeMode extends BridgeMode {
    /*
     * Sending a message from Native to Engine
     */
    @Override
    public void onNativeNotifyEngineMessageAvailable(NativeToEngineQueue queue, LinkedList<NotifyMessage> messages) {
        final JsEngine engine = (JsEngine) queue.getEngine();
        final String js = this.encodeNotifyMessages(messages);
        // The list is encoded before posting, so the UI-thread task only loads the finished
        // string.
        engine.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                engine.loadUrl("javascript:" + js);
            }
        });
    }

    @Override
    public void onNativeToEngineMessageAvailable(NativeToEngineQueue queue, LinkedList<ResultMessage> messages) {
        final String js = this.encodeResultMessages(messages);
        final JsEngine engine = (JsEngine) queue.getEngine();
        engine.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                engine.loadUrl("javascript:" + js);
            }
        });
    }

    public final String encodeResultMessages(LinkedList<ResultMessage> msgs) {
        // Both encoders lock on this object, so two batches are never encoded at once.
        synchronized (this) {
            StringBuilder ret = new StringBuilder();
            for (ResultMessage msg : msgs) {
                // Each message gets its own try/catch, so one that throws does not stop the rest.
                // An empty list yields an empty string, and loadUrl still receives a bare
                // javascript: URL.
                ret.append("try{");
                msg.encodeAsJsMessage(ret);
                ret.append("}catch(e){}");
            }

            return ret.toString();
        }
    }

    public final String encodeNotifyMessages(LinkedList<NotifyMessage> msgs) {
        synchronized (this) {
            StringBuilder ret = new StringBuilder();
            for (NotifyMessage msg: msgs) {
                ret.append("try{");
                msg.encodeToJs(ret);
                ret.append("}catch(e){}");
            }

            return ret.toString();
        }
    }
}
