package app.event;

import java.lang.reflect.Method;

/**
 * A subscriber's method that receives events of one type; two members are the same when their signatures
 * (declaring class, name and event type) are.
 */
public final class HookMember {
    public final Method method;
    public final Class<?> eventType;
    public final String signature;

    public HookMember(Method method, Class<?> eventType) {
        this.method = method;
        this.eventType = eventType;
        this.signature = method.getDeclaringClass().getName() + '#' + method.getName() + '(' + eventType.getName();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return other instanceof HookMember && signature.equals(((HookMember) other).signature);
    }

    @Override
    public int hashCode() {
        return signature.hashCode();
    }
}
