// Stand-in for the Shuzilm device-fingerprint SDK (cn.shuzilm.core), an outside service that can't be had:
// the listener its query answers through.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
