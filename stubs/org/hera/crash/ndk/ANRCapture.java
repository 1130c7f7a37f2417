// Stand-in for the native ANR capture of the org.hera crash SDK, a native library that can't be had:
// starting it does nothing, as on a build without the native part.
package org.hera.crash.ndk;

public final class ANRCapture {
    private ANRCapture() {
    }

    public static void nativeInit() {
    }
}
