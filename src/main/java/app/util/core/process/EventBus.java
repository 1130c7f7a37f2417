package app.util.core.process;

import android.app.Application;

/**
 * Which process this is. The main process carries the package name; the others add ":name" to it.
 */
public final class EventBus {

    private EventBus() {
    }

    public static String processName() {
        return Application.getProcessName();
    }

    public static boolean isMainProcess() {
        String name = processName();
        return name != null && name.indexOf(':') < 0;
    }
}
