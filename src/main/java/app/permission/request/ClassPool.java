package app.permission.request;

import org.hercules.prm.PermissionActivity;

/**
 * The screens of the permission library that a request in the app's own process opens.
 */
public final class ClassPool {

    public static Class<?> serviceClass() {
        return PermissionActivity.class;
    }
}
