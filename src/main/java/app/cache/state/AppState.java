/*
 * Process-wide state: an atomic initialized flag and an empty Lock object shared through a static
 * field.
 */
package app.cache.state;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AppState {
    // 初始化状态标记
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final Lock LOCK = new Lock();

    public static final class Lock {
    }
}
