package app.permission.guide;

import java.util.HashMap;

import app.battery.TaskChecker;

/**
 * Process-wide state of the permission guide: whether a guide screen is in front, and the action
 * (TaskChecker) registered for each permission name.
 */
public final class State {
    public static final State INSTANCE = new State();

    public volatile boolean foreground;
    public final HashMap<String, TaskChecker> actionItems = new HashMap<>();

    public static State getInstance() {
        return INSTANCE;
    }

    public synchronized TaskChecker getActionItem(String permissionName) {
        return actionItems.get(permissionName);
    }

    public synchronized void putActionItem(String permissionName, TaskChecker checker) {
        actionItems.put(permissionName, checker);
    }
}
