package app.sdk.core.base.init;

import android.app.Application;

/**
 * A piece of the SDK's start: given the application once, when the SDK starts.
 */
public abstract class AppInitializer {

    public abstract void init(Application application);
}
