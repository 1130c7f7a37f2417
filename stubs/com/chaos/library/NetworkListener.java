/*
 * Stand-in for the JS bridge library com.chaos.library (outside code, not served): told the network type on a change,
 * a negative number when offline.
 */
package com.chaos.library;

public interface NetworkListener {
    void onNetworkChange(int type);
}
