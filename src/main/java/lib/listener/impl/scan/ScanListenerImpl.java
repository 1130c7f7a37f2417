package lib.listener.impl.scan;

import app.sdk.core.data.ScanListener;

/** The app's scan listener, registered as the ScanListener service. */
public final class ScanListenerImpl implements ScanListener {
    public static ScanListenerImpl create() {
        return new ScanListenerImpl();
    }
}
