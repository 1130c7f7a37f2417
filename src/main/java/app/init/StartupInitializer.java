/*
 * Supplies a singleton Initializer that, given a non-null context, creates a NotificationHelper
 * and shows it. A null context does nothing.
 */
package app.init;

import android.content.Context;

import contracts.Initializer;

/**
 * Initializer instance registered with the service registry.
 */
public final class StartupInitializer implements Initializer {
    
    public static final StartupInitializer INSTANCE = new StartupInitializer();

    @Override
    public void initialize(Context context) {
        if (context != null) {
            new NotificationHelper(context).show();
        }
    }
}
