/*
 * Runnable that LogManager.start runs on a new thread; it performs the log cleanup and passes any
 * Exception to Logger.writeError instead of letting it escape.
 */
package app.log;

public final class CleanTask implements Runnable {
    public final LogManager logManager;

    public CleanTask(LogManager manager) {
        this.logManager = manager;
    }

    @Override
    public final void run() {
        try {
            LogManager.cleanLogs(this.logManager);
        } catch (Exception e) {
            Logger.writeError(e);
        }
    }
}
