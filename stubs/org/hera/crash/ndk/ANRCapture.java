/*
 * Stand-in for the native ANR capture of the crash SDK (org.hera.crash.ndk; outside code, not served):
 * nativeInit loads and starts nothing.
 */
package org.hera.crash.ndk;

public final class ANRCapture {

    public static void nativeInit() {
    }
}
