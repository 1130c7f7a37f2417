/*
 * Exposes one constant flag, always false, both directly and through a shared instance.
 */
package app.ui.ui.list;

public final class ActionType {
    public static final boolean ENABLED = false;
    public static final ActionType INSTANCE = new ActionType();

    public final boolean isEnabled() {
        return ENABLED;
    }
}
