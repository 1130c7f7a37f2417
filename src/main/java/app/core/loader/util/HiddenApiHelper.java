package app.core.loader.util;

import java.lang.reflect.Method;

/**
 * Calls a method that is not in the public SDK, looked up through reflection on Class itself so
 * that the lookup comes from the system's side.
 */
public final class HiddenApiHelper {

    private HiddenApiHelper() {
    }

    /**
     * Calls className.methodName(types) on target (on the class itself when target is null); an empty
     * class name means the target's own class. Returns null when the call can't be made.
     */
    public static Object invoke(Object target, String className, String methodName, Class<?>[] types,
                                Object... args) {
        try {
            Class<?> owner = className == null || className.length() == 0
                    ? (target == null ? null : target.getClass()) : Class.forName(className);
            if (owner == null) {
                return null;
            }
            Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            Method method = (Method) getDeclaredMethod.invoke(owner, methodName, types);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (Throwable e) {
            return null;
        }
    }
}
