/*
 * Abstract TaskChecker base whose subclasses can never be reported as skipped.
 */
package app.battery;

public abstract class BaseOptimizationStrategy extends TaskChecker {
    @Override
    public final boolean isSkipped() {
        return false;
    }
}
