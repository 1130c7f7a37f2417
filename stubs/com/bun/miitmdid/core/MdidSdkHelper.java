// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid), which is a phone vendor's service.
// It answers as a phone without that service does: InitSdk returns the SDK's "device not supported"
// code and never calls the listener, so the app's own fallback runs.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    /** The SDK's code for a device whose vendor offers no identifier service. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
