/*
 * Acts as a one-argument Kotlin function that takes a consent flag and returns Unit;
 * PrivacyInitializer passes its single INSTANCE to ConsentRegistry.register.
 */
package app.ui.main.resources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConsentListener extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final ConsentListener INSTANCE = new ConsentListener();

    public ConsentListener() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean b) {
        // Unboxes the Boolean, so a null argument throws NullPointerException before onConsent
        // runs.
        onConsent(b);
        return Unit.INSTANCE;
    }

    // The consent result is not acted upon.
    public final void onConsent(boolean consent) {}
}
