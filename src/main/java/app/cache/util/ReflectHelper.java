/*
 * Calls public static methods by class name and method name through reflection. invokeStatic takes
 * the parameter types from the caller, while invokeStaticWithArgs derives them from the argument
 * values and maps a boxed value to its primitive class when isPrimitiveWrapper says so.
 */
package app.cache.util;

import app.sdk.core.common.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectHelper {

    // Reads a static Class field (name decoded at runtime) of the object's class and reports whether it is primitive.
    public static boolean isPrimitiveWrapper(Object object) {

        try {

            // A null object or any lookup failure reaches the catch and yields false.
            Class clz = (Class) ((object.getClass()).getField(StringDecoder.decode("")).get(null));

            return clz.isPrimitive();

        } catch (Exception exception) {

            return false;

        }

    }

    /**
     * A null params array selects the no-argument method; otherwise paramsTaypes must match the
     * declared signature exactly, because getMethod does no widening or boxing.
     */
    public static Object invokeStatic(String clzName, String name, Class[] paramsTaypes, Object... params) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        Class clz = Class.forName(clzName);

        if (params == null) {

            Method method = clz.getMethod(name);

            return method.invoke(null);

        } else {

            Method method = clz.getMethod(name, paramsTaypes);

            return method.invoke(null, params);

        }

    }

    /**
     * Each of the eight boxed types maps to its primitive class, any other object returns its own
     * runtime class, and a null object throws NullPointerException.
     */
    public static Class toPrimitiveClass(Object object) {

        if (object instanceof Integer) {

            return int.class;

        }

        if (object instanceof Float) {

            return float.class;

        }

        if (object instanceof Double) {

            return double.class;

        }

        if (object instanceof Long) {

            return long.class;

        }

        if (object instanceof Short) {

            return short.class;

        }

        if (object instanceof Boolean) {

            return boolean.class;

        }

        if (object instanceof Byte) {

            return byte.class;

        }

        if (object instanceof Character) {

            return char.class;

        }

        return object.getClass();

    }

    public static Object invokeStaticWithArgs(String clzName, String name, Object... params) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        Class clz = Class.forName(clzName);

        // Calling with no extra arguments passes an empty array rather than null, which builds an
        // empty type array and still finds the no-argument method.
        if (params != null) {

            Class[] paramsType = new Class[params.length];

            int index = 0;

            for (Object param : params) {

                // For arguments (5, "a") with isPrimitiveWrapper true for the Integer, the types
                // become int and String, so only name(int, String) matches; a null element throws
                // NullPointerException at getClass.
                if (isPrimitiveWrapper(param)) {

                    paramsType[index] = toPrimitiveClass(param);

                } else {

                    paramsType[index] = param.getClass();

                }

                index++;

            }

            Method method = clz.getMethod(name, paramsType);

            return method.invoke(null, params);

        } else {

            Method method = clz.getMethod(name);

            return method.invoke(null);

        }

    }

}
