/*
 * Describes a class, its hook members and the target for its superclass, so callers can walk up
 * the hierarchy.
 */
package app.event.dispatch.hook;

import app.event.HookMember;

public interface HookTarget {
    Class<?> getClazz();

    HookMember[] getMembers();

    HookTarget getSuper();
}
