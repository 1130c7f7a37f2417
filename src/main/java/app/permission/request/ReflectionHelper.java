package app.permission.request;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import org.hercules.prm.PermissionActivity;

import java.io.FileInputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import app.core.loader.util.PermissionUtils;

/**
 * Calls a request target's methods marked with a result annotation, and reads the state of a
 * permission and the name of the running process.
 */
public final class ReflectionHelper {
    public static String processName;

    /**
     * 0 granted; 1 refused but to be explained before asking again; -1 refused.
     */
    public static int checkPermission(Context context, String permission) {
        if (PermissionUtils.checkPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return 0;
        }
        boolean explain = context instanceof Activity && Build.VERSION.SDK_INT >= 23
                ? ((Activity) context).shouldShowRequestPermissionRationale(permission)
                : PermissionActivity.shouldShowRationale(permission);
        return explain ? 1 : -1;
    }

    public static void invokeAnnotatedWithArgs(Object target, int requestCode, Class<? extends Annotation> annotation, String[] permissions) {
        invokeAnnotated(target, requestCode, annotation, permissions);
    }

    public static void invokeAnnotatedWithToken(Object target, int requestCode, Class<? extends Annotation> annotation, Token token) {
        invokeAnnotated(target, requestCode, annotation, token);
    }

    /**
     * Every method of the target's class (and its superclasses) that carries the annotation with
     * this request code is called, with the argument if it takes one.
     */
    public static void invokeAnnotated(Object target, int requestCode, Class<? extends Annotation> annotation, Object arg) {
        if (target == null) {
            return;
        }
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                Annotation found = method.getAnnotation(annotation);
                if (found == null || codeOf(found) != requestCode) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    if (method.getParameterTypes().length == 1) {
                        method.invoke(target, arg);
                    } else if (method.getParameterTypes().length == 0) {
                        method.invoke(target);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public static int codeOf(Annotation annotation) {
        try {
            return (Integer) annotation.annotationType().getMethod("value").invoke(annotation);
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * The name of this process, read once.
     */
    public static String loadCachedText() {
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
            }
            if (processName == null) {
                try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
                    byte[] buffer = new byte[256];
                    int length = in.read(buffer);
                    int end = 0;
                    while (end < length && buffer[end] != 0) {
                        end++;
                    }
                    processName = new String(buffer, 0, Math.max(end, 0));
                } catch (Exception ex) {
                    processName = "";
                }
            }
        }
        return processName;
    }
}
