/*
 * Resolves a class to the hook target that describes it.
 */
package app.event.dispatch.hook;

public interface HookFinder {
    HookTarget find(Class<?> cls);
}
